/*
 * Edit text that clears its hint while focused and puts it back afterwards, using the view tag as
 * the storage slot. Focus changes go to a FieldTextWatcher bound to this view, and touches go to a
 * HintTouchListener.
 */
package com.tech.qr.create.view;

import listener.FieldTextWatcher;
import listener.HintTouchListener;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class FocusHideHintEditText extends AppCompatEditText {
    /**
     * Static entry point to the private toggle, so code outside this class can switch the hint.
     */
    public static void updateHint(FocusHideHintEditText editText, boolean hasFocus) {
        editText.setHint(hasFocus);
    }

    /** Hides the hint while focused and restores it from the tag afterwards. */
    private void setHint(boolean z) {
        if (z) {
            setTag(getHint().toString());
            setHint("");
            return;
        }
        // Relies on a previous focus-gain call having stored the hint in the tag. A focus-loss
        // call with no tag set would fail.
        setHint(getTag().toString());
    }

    public FocusHideHintEditText(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setOnFocusChangeListener(new FieldTextWatcher(this));
        setOnTouchListener(new HintTouchListener());
    }
}
