/*
 * Provides a ViewPager whose finger swiping can be switched off with setScroll, while the page can
 * still be changed from code.
 */
package com.tech.qr.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

public class MyViewPager extends ViewPager {
    public boolean scrollEnabled = true;

    public MyViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        if (this.scrollEnabled) {
            return super.onInterceptTouchEvent(event);
        }
        // Not intercepting leaves touches with the child views while scrolling is off.
        return false;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (this.scrollEnabled) {
            return super.onTouchEvent(event);
        }
        // Returning true consumes the event, so the pager neither pages nor hands the touch back
        // to its parent.
        return true;
    }

    public void setScroll(boolean scroll) {
        this.scrollEnabled = scroll;
    }
}
