/*
 * Wraps another drawable, passing it bounds, alpha, color filter and opacity. When a non-empty
 * cutout path is set, it draws the content into an offscreen layer and then clears the path's
 * area. content must be non-null before any method runs, since each one dereferences it.
 */
package qr.ui;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * Draws the content drawable with the region of the cutout path cleared.
 */
public final class CutoutDrawable extends Drawable
{
    public Drawable content;

    public Path cutoutPath;

    /**
     * Paint used for the layer and to clear the cutout path.
     */
    public Paint clearPaint;

    @Override
    public void draw(Canvas canvas)
    {
        Rect bounds = this.getBounds();
        this.content.setBounds(bounds);

        if (this.cutoutPath != null && !this.cutoutPath.isEmpty())
        {
            float w = canvas.getWidth();
            float h = canvas.getHeight();
            Paint parent = this.clearPaint;
            // The offscreen layer keeps the CLEAR mode from erasing pixels already on the canvas
            // beneath it.
            int layer = canvas.saveLayer(0, 0, w, h, parent,
                                         Canvas.ALL_SAVE_FLAG
            );

            this.content.draw(canvas);

            parent.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

            canvas.drawPath(this.cutoutPath, parent);

            // Resetting the xfermode leaves the shared paint clean for the next draw, where it is
            // passed to saveLayer again and a lingering CLEAR mode would wipe the layer on
            // restore.
            parent.setXfermode(null);

            canvas.restoreToCount(layer);//重新设置画布
        }
        else
        {
            this.content.draw(canvas);
        }
    }

    @Override
    public void setAlpha(int alpha)
    {
        this.content.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter)
    {
        this.content.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity()
    {
        return this.content.getOpacity();
    }
}
