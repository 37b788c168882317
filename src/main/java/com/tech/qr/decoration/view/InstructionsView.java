/*
 * Draws a horizontal row of round page dots centered in the view, one dot per page, with the dot
 * at the current position in its own color. onMeasure stores the size that onDraw centers against,
 * and setPage and setPosition change the state and redraw.
 */
package com.tech.qr.decoration.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import util.DisplayUtil;

public class InstructionsView extends View {

    /**
     * Sizes are converted from dp to pixels once, at construction, and truncated to whole pixels.
     */
    public final int dotSize = (int) DisplayUtil.dpToPx(5.0F);
    public final int dotSpacing = (int) DisplayUtil.dpToPx(8.0F);

    public int width;
    public int height;
    public final Paint paint;

    public int pages = 0;
    public int position = 0;

    public final int selectedColor;
    public final int unselectedColor;

    public InstructionsView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // ARGB colors of the current and the other page dots
        selectedColor = -1892994244;
        unselectedColor = 858469180;
        paint = new Paint();
        paint.setAntiAlias(true);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With one page nothing is drawn; with zero pages the loop below draws nothing too.
        if (pages == 1) {
            return;
        }

        // Centers the whole row; e.g. 3 pages, 10px dots, 16px gaps: row 62px, in 100px gives 19,
        // plus the radius 5 gives the first center at 24.
        float startX = (width - (this.dotSize * pages + this.dotSpacing * (pages - 1))) / 2f;
        startX += dotSize / 2f;
        float startY = (height - dotSize) / 2f;
        startY += dotSize / 2f;
        float radius = dotSize / 2f;

        for (int i = 0; i < pages; i++) {
            // A position outside 0 to pages-1 leaves every dot unselected.
            if (i == position) {
                paint.setColor(selectedColor);
            } else {
                paint.setColor(unselectedColor);
            }
            canvas.drawCircle(startX + i * (dotSize + dotSpacing), startY, radius, paint);
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Keeps the spec sizes, not the measured dimensions.
        this.width = MeasureSpec.getSize(widthMeasureSpec);
        this.height = MeasureSpec.getSize(heightMeasureSpec);
    }

    public void setPage(int pages) {
        this.pages = pages;
        invalidate();
    }

    public void setPosition(int position) {
        this.position = position;
        invalidate();
    }
}
