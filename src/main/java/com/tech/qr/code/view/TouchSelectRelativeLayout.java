/*
 * Relative layout that shows a pressed look while touched. On down or move it swaps its
 * background, the image of each tagged ImageView child and the text colour of each TextView child
 * to the selected values; on up or cancel it restores the normal ones. All six values are read
 * once from XML attributes and never change afterwards. Every layout pass also reapplies the
 * normal look.
 */
package com.tech.qr.code.view;

import com.tech.qr.R;

import app.ui.TraceLog;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Objects;

public class TouchSelectRelativeLayout extends RelativeLayout {

    public final Drawable selectedBackground;
    public final Drawable normalBackground;
    public final Drawable selectedCompoundDrawable;
    public final Drawable normalCompoundDrawable;
    public final int selectedTextColor;
    public final int normalTextColor;

    public TouchSelectRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Styleable indices: 0 normal background, 1 normal image, 2 normal text colour (basic_gray
        // by default), 3 selected background, 4 selected image, 5 selected text colour (defaults
        // to the normal colour). Missing drawables come back null, and applying null clears the
        // background or image.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TouchSelectRelativeLayout, 0, 0);
        normalCompoundDrawable = typedArray.getDrawable(1);
        normalTextColor = typedArray.getColor(2, getResources().getColor(R.color.basic_gray));
        normalBackground = typedArray.getDrawable(0);
        selectedTextColor = typedArray.getColor(5, normalTextColor);
        selectedCompoundDrawable = typedArray.getDrawable(4);
        selectedBackground = typedArray.getDrawable(3);
        typedArray.recycle();
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        setBackground(normalBackground);
        setCompoundDrawable(normalCompoundDrawable);
        setTextColor(normalTextColor);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Stops a scrolling parent from intercepting the rest of the gesture. The method returns
        // true for every event, so all later events of the gesture reach here.
        getParent().requestDisallowInterceptTouchEvent(true);
        super.onTouchEvent(event);

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                setBackground(selectedBackground);
                setCompoundDrawable(selectedCompoundDrawable);
                setTextColor(selectedTextColor);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                event.getAction();
                TraceLog.useClassTraceTag("TouchSelectRelativeLayo");
                Objects.toString(normalBackground);
                TraceLog.useClassTraceTag("TouchSelectRelativeLayo");
                setBackground(normalBackground);
                setCompoundDrawable(normalCompoundDrawable);
                setTextColor(normalTextColor);
                break;
            default:
                break;
        }
        return true;
    }

    public void setTextColor(int color) {
        for(int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if(child instanceof TextView) {
                ((TextView) child).setTextColor(color);
            }
        }
    }

    public void setCompoundDrawable(Drawable drawable) {
        for(int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Only direct children are changed. An ImageView needs a non-null tag to receive the
            // drawable, so untagged images keep their own.
            if(child instanceof ImageView && (child.getTag() != null)) {
                ((ImageView) child).setImageDrawable(drawable);
            }
        }
    }
}
