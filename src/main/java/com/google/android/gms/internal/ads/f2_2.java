package com.google.android.gms.internal.ads;

import android.widget.EditText;

/** Form checks of the create screen. */
public final class f2_2 {
    /** True when the field holds nothing but white space (a required field left empty). */
    public static boolean o(EditText editText) {
        return editText == null || editText.getText().toString().trim().isEmpty();
    }
}
