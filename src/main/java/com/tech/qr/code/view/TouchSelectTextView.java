/*
 * Text view with a pressed look: during down or move it shows the selected background, top
 * drawable and text colour, and on up or cancel it returns to the normal ones. Its overrides of
 * setBackground, setTextColor and setCompoundDrawables record each value as the new normal state
 * whenever isNormal is true. Outside calls made between touches therefore change the resting look,
 * while the values shown during a press are never recorded.
 */
package com.tech.qr.code.view;

import com.tech.qr.R;

import app.ui.TraceLog;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Objects;

public class TouchSelectTextView extends AppCompatTextView {
    public Drawable normalCompoundDrawable;
    public Drawable selectedCompoundDrawable;
    public int normalTextColor;
    public int selectedTextColor;
    public Drawable selectedBackground;
    public Drawable normalBackground;

    /**
     * The field initializer runs after the super constructor, so any calls the TextView
     * constructor makes into the overrides below see false and record nothing.
     */
    public boolean isNormal = true;

    public TouchSelectTextView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TouchSelectTextView, 0, 0);
        normalCompoundDrawable = typedArray.getDrawable(1);
        normalTextColor = typedArray.getColor(2, getTextColors().getDefaultColor());
        normalBackground = typedArray.getDrawable(0);

        // Without the attribute, the existing top compound drawable (index 1 of
        // getCompoundDrawables) and the existing background become the normal values.
        if(normalCompoundDrawable == null) {
            normalCompoundDrawable = getCompoundDrawables()[1];
        }
        if(normalBackground == null) {
            normalBackground = getBackground();
        }

        selectedTextColor = typedArray.getColor(5, normalTextColor);
        selectedCompoundDrawable = typedArray.getDrawable(4);
        selectedBackground = typedArray.getDrawable(3);
        typedArray.recycle();

        setBackground(normalBackground);
        setCompoundDrawables(null, normalCompoundDrawable, null, null);
        setTextColor(normalTextColor);
    }

    public Drawable getSelectedBackground() {
        return selectedBackground;
    }

    public void setSelectedBackground(Drawable selectedBackground) {
        this.selectedBackground = selectedBackground;
    }

    public Drawable getSelectedDrawable() {
        return selectedCompoundDrawable;
    }

    public void setSelectedDrawable(Drawable drawable) {
        this.selectedCompoundDrawable = drawable;
    }

    public int getSelectedTextColor() {
        return selectedTextColor;
    }

    /**
     * Selected values set through these setters take effect at the next down or move event.
     */
    public void setSelectedTextColor(int selectedTextColor) {
        this.selectedTextColor = selectedTextColor;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        getParent().requestDisallowInterceptTouchEvent(true);
        super.onTouchEvent(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Cleared before the selected values are applied, so the overrides do not store
                // them as normal. In the other order, the pressed look would become the resting
                // look.
                isNormal = false;
                setBackground(selectedBackground);
                setCompoundDrawables(null, selectedCompoundDrawable, null, null);
                setTextColor(selectedTextColor);
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                event.getAction();
                TraceLog.useClassTraceTag("TouchSelectTextView");
                Objects.toString(normalBackground);
                TraceLog.useClassTraceTag("TouchSelectTextView");
                setBackground(normalBackground);
                setCompoundDrawables(null, normalCompoundDrawable, null, null);
                setTextColor(normalTextColor);
                isNormal = true;
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public void setBackground(Drawable background) {
        super.setBackground(background);
        if(isNormal) {
            this.normalBackground = background;
        }
    }

    @Override
    public void setTextColor(int color) {
        super.setTextColor(color);
        if(isNormal) {
            normalTextColor = color;
        }
    }

    @Override
    public final void setCompoundDrawables(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        if(top != null) {
            // setCompoundDrawables uses the drawable's existing bounds, so the top one is sized to
            // a font_size_11dp square on every call. The other three sides are passed through as
            // given.
            top.setBounds(0, 0, (int) getResources().getDimension(R.dimen.font_size_11dp), (int) getResources().getDimension(R.dimen.font_size_11dp));
        }
        super.setCompoundDrawables(left, top, right, bottom);
        if(isNormal) {
            normalCompoundDrawable = top;
        }
    }
}
