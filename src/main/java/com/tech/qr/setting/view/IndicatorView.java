/*
 * Five-slot page indicator. onDraw paints five 14 dp bars with 8 dp gaps in the translucent
 * activeColor, then repaints the bar at curItem in opaque white. setCurItem stores the index and
 * redraws, and onMeasure fixes the size to the bars' extent.
 */
package com.tech.qr.setting.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import util.DisplayUtil;

public class IndicatorView extends View {
    public final int activeColor = 0x33FFFFFF;
    public final int inactiveColor = Color.WHITE;
    /**
     * 102 dp equals 5 × 14 + 4 × 8, the span of the five bars, so the measured width just fits
     * them.
     */
    public final int indicatorWidth = (int) DisplayUtil.dpToPx(102);
    public final int indicatorHeight = (int) DisplayUtil.dpToPx(3);
    public final int itemWidth = (int) DisplayUtil.dpToPx(14);
    public final int itemGap = (int) DisplayUtil.dpToPx(8);
    public int curItem = 0;
    public final Paint paint = new Paint();

    public IndicatorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(activeColor);
        canvas.drawRect(0, 0, itemWidth, indicatorHeight, paint);
        canvas.drawRect(itemWidth + itemGap, 0, 2 * itemWidth + itemGap, indicatorHeight, paint);
        canvas.drawRect(2 * itemWidth + 2 * itemGap, 0, 3 * itemWidth + 2 * itemGap, indicatorHeight, paint);
        canvas.drawRect(3 * itemWidth + 3 * itemGap, 0, 4 * itemWidth + 3 * itemGap, indicatorHeight, paint);
        canvas.drawRect(4 * itemWidth + 4 * itemGap, 0, 5 * itemWidth + 4 * itemGap, indicatorHeight, paint);

        paint.setColor(inactiveColor);
        // Example: curItem 2 puts the white bar from 2 × (14 + 8) = 44 dp to 58 dp. An index above
        // 4 lands outside the 102 dp width.
        canvas.drawRect(curItem * (itemWidth + itemGap), 0, itemWidth + curItem * (itemWidth + itemGap), indicatorHeight, paint);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Replaces whatever size the parent's specs allowed with the fixed bar extent.
        setMeasuredDimension(indicatorWidth, indicatorHeight);
    }

    public void setCurItem(int item) {
        this.curItem = item;
        invalidate();
    }
}
