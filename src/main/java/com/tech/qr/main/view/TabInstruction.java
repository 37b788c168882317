/*
 * Draws a bar under four equal tab slots that slides between tabs and stretches during a swipe.
 * onMeasure splits the width into four slots and caches each slot's center. onDraw centers the bar
 * on the current tab's center, moved back by positionShift whole slots and forward by
 * offsetFraction of a slot. currentTab, offsetFraction and positionShift are public and are never
 * changed here.
 */
package com.tech.qr.main.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import util.DisplayUtil;

public class TabInstruction extends View {
    public final int tabCount = 4;
    public final float[] tabCenters = new float[4];
    public int viewWidth;
    public int viewHeight;
    public float tabWidth = 0;
    public final float minIndicatorWidth;
    public final float maxIndicatorWidth;
    public final float indicatorHeight;
    public int currentTab = 0;
    public float offsetFraction = 0;
    public int positionShift = 0;
    public final Paint paint;

    public TabInstruction(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.minIndicatorWidth = DisplayUtil.dpToPx(40);
        this.maxIndicatorWidth = DisplayUtil.dpToPx(70);
        this.indicatorHeight = DisplayUtil.dpToPx(2);
        this.paint = new Paint();
        this.paint.setColor(0xFF36D963);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Example: a width of 400 gives slots of 100; with currentTab 1, shift 0 and fraction 0.3,
        // the center is 150 + 30 = 180.
        float cx = this.tabCenters[this.currentTab] -
                ((this.viewWidth / (float) this.tabCount) * this.positionShift) + (this.tabWidth * this.offsetFraction);
        // Indicator widens toward the middle of a page swipe and narrows again.
        float width;
        float k = this.offsetFraction;
        // Example with a minimum of 40 and a maximum of 70: fraction 0.25 gives 40 + 30 × 0.5 =
        // 55. The width peaks at 70 at fraction 0.5 and is back to 40 at 0 and 1.
        if (k <= 0.5f) {
            width = this.minIndicatorWidth + ((this.maxIndicatorWidth - this.minIndicatorWidth) * (k / 0.5f));
        } else {
            width = this.minIndicatorWidth + ((this.maxIndicatorWidth - this.minIndicatorWidth) * ((1.0f - this.offsetFraction) / 0.5f));
        }
        // The bar sits on the bottom edge, indicatorHeight tall and centered on cx.
        canvas.drawRect(cx - width / 2, this.viewHeight - this.indicatorHeight,
                cx - width / 2 + width, this.viewHeight, this.paint);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Uses the spec sizes rather than the measured size, so under wrap_content it takes the
        // parent's maximum.
        this.viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        this.viewHeight = MeasureSpec.getSize(heightMeasureSpec);
        this.tabWidth = this.viewWidth / (float) this.tabCount;
        for (int i = 0; i < this.tabCount; i++) {
            this.tabCenters[i] = (i * this.tabWidth) + (this.tabWidth / 2);
        }
    }
}
