package com.tech.qr.setting.view;

import android.app.Dialog;
import android.content.Context;

/**
 * Outer class of DevDlgClickListener (its click listener). Nothing in the app opens it; it must declare no
 * anonymous class, since DevDlgClickListener is already taken.
 */
public class DevDlg extends Dialog {
    public DevDlg(Context context) {
        super(context);
    }
}
