package com.tech.qr.code;

import android.view.View;

/** A click listener of the create tab as AopMethodInvoker names it; CreateHistoryFragment gives the body. */
public abstract class CreateMenuTextEntranceListener implements View.OnClickListener {
    public abstract void onClick$$e572d28ea11740dd310e1dc8095f2b97$$AndroidAOP(View v);
}
