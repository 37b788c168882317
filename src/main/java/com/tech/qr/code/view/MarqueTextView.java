/*
 * Text view that always reports itself as focused, so a marquee ellipsize keeps scrolling without
 * the view holding real focus.
 */
package com.tech.qr.code.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

public class MarqueTextView extends androidx.appcompat.widget.AppCompatTextView {

    public MarqueTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final boolean isFocused() {
        return true;
    }
}
