/*
 * Draws a translucent mask over the whole view and cuts a transparent rectangular window out of
 * it. onMeasure records the view size and centres a 344dp-wide window. onDraw paints the mask and
 * then erases the window area.
 */
package com.tech.qr.create.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import util.DisplayUtil;

public class MaskView extends View {
    public final int holeHeight;
    public int holeInset;
    public final int holeTop;
    public final Paint paint;
    public final int maskColor;
    public int viewHeight;
    public int viewWidth;

    public MaskView(Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        // Colour used for the mask rectangle.
        this.maskColor = -872415232;
        this.holeTop = (int) DisplayUtil.dpToPx(230.0f);
        this.holeHeight = (int) DisplayUtil.dpToPx(87.33f);
        // Placeholder only, because onMeasure overwrites this inset before the first draw.
        this.holeInset = (int) DisplayUtil.dpToPx(6.7f);
        // Layer type 1 is a software layer. It gives the view its own buffer, so the DST_IN erase
        // acts on the mask instead of on what lies beneath the view.
        setLayerType(1, null);
        this.paint = new Paint();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Clears the xfermode left over from the previous draw; otherwise the mask itself would be
        // drawn with DST_IN.
        this.paint.setXfermode(null);
        this.paint.setColor(this.maskColor);
        canvas.drawRect(0.0f, 0.0f, (float) this.viewWidth, (float) this.viewHeight, this.paint);
        this.paint.setColor(0);
        // Under DST_IN, the destination keeps only the source's alpha. A fully transparent colour
        // therefore clears the mask inside the window rectangle.
        this.paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        canvas.drawRect((float) this.holeInset, (float) this.holeTop, (float) (this.viewWidth - this.holeInset), (float) (this.holeTop + this.holeHeight), this.paint);
    }

    @Override
    public final void onMeasure(int i, int i2) {
        super.onMeasure(i, i2);
        this.viewWidth = MeasureSpec.getSize(i);
        this.viewHeight = MeasureSpec.getSize(i2);
        // Centres a 344dp window. A 360dp-wide view gives an inset of (360 - 344) / 2 = 8dp on
        // each side.
        this.holeInset = (int) ((this.viewWidth - DisplayUtil.dpToPx(344.0f)) / 2.0f);
    }
}
