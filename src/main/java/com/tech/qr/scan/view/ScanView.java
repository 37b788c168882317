/*
 * Draws four corner brackets at the view's edges. While scanActive is true, it also draws a bar
 * bitmap that steps up and down through the view. The bitmap comes from the first attribute of
 * StyleableAttrs.ScanView. moveScanBar shifts a copy of barRect by scanStep, reverses direction at
 * the top or bottom edge, and passes the copy to setScanBarRect. setScanBarRect invalidates and
 * posts a SwitchSyncTask 30 ms later.
 */
package com.tech.qr.scan.view;

import attrs.StyleableAttrs;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.tech.qr.R;

import qr.ui.SwitchSyncTask;

public class ScanView extends View {
    public Bitmap barBitmap;
    public Paint bitmapPaint;
    public Rect barRect;
    public final Path cornerPath;
    public final float cornerLength;
    public final float cornerThickness;
    public final Paint cornerPaint;

    public final float scanStep = 20.0F;
    public boolean scanActive = false;
    public Rect srcRect;
    public int scanDirection;
    public Rect location;

    public ScanView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);

        // Index 0 of StyleableAttrs.ScanView is read as the bar drawable. The cast requires a
        // BitmapDrawable, and any other drawable type throws ClassCastException.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableAttrs.ScanView);
        Drawable barDrawable =  typedArray.getDrawable(0);
        if (barDrawable != null) {
            BitmapDrawable barDrawable1 = (BitmapDrawable) barDrawable;
            barBitmap = barDrawable1.getBitmap();
        }
        typedArray.recycle();
        cornerLength = context.getResources().getDimension(R.dimen.scan_corner_length);
        cornerThickness = context.getResources().getDimension(R.dimen.scan_corner_thickness);
        cornerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        cornerPaint.setColor(context.getResources().getColor(R.color.accentColor));
        cornerPaint.setStrokeWidth(2.0F);
        cornerPaint.setAntiAlias(true);
        cornerPaint.setStyle(Paint.Style.FILL);
        cornerPath = new Path();

        // srcRect covers the whole bitmap and barRect starts at the top-left at the bitmap's
        // natural size. scanDirection 0 means moving down. Without a bitmap, these fields and
        // bitmapPaint stay null.
        if (barBitmap != null) {
            scanDirection = 0;
            barRect = new Rect(0, 0, barBitmap.getWidth(), barBitmap.getHeight());
            srcRect = new Rect(0, 0, barBitmap.getWidth(), barBitmap.getHeight());
            bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        }
    }

    public void setLocation(Rect rect) {
        this.location = rect;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The path is rebuilt on every draw from the measured size, so the corners follow resizes.
        // Each corner is a vertical rectangle cornerThickness wide and cornerLength tall,
        // overlapped by a horizontal one with the sizes swapped.
        cornerPath.reset();
        cornerPath.addRect(0, 0, cornerThickness, cornerLength, Path.Direction.CW);
        cornerPath.addRect(0, 0, cornerLength, cornerThickness, Path.Direction.CW);
        cornerPath.addRect(getMeasuredWidth() - cornerThickness, 0, getMeasuredWidth(), cornerLength, Path.Direction.CW);
        cornerPath.addRect(getMeasuredWidth() - cornerLength, 0, getMeasuredWidth(), cornerThickness, Path.Direction.CW);
        cornerPath.addRect(0, getMeasuredHeight() - cornerThickness, cornerLength, getMeasuredHeight(), Path.Direction.CW);
        cornerPath.addRect(0, getMeasuredHeight() - cornerLength, cornerThickness, getMeasuredHeight(), Path.Direction.CW);
        cornerPath.addRect(getMeasuredWidth() - cornerThickness, getMeasuredHeight() - cornerLength, getMeasuredWidth(), getMeasuredHeight(), Path.Direction.CW);
        cornerPath.addRect(getMeasuredWidth() - cornerLength, getMeasuredHeight() - cornerThickness, getMeasuredWidth(), getMeasuredHeight(), Path.Direction.CW);
        canvas.drawPath(cornerPath, cornerPaint);
        if (barBitmap != null && scanActive) {
            // The whole bitmap (srcRect) is scaled into barRect, so a barRect of a different size
            // stretches the bar.
            canvas.drawBitmap(barBitmap, srcRect, barRect, bitmapPaint);
        }
    }

    public void setScanBarRect(Rect scanBarRect) {
        this.barRect = scanBarRect;
        super.invalidate();
        // Redraws now and posts a SwitchSyncTask holding this view to run 30 ms later.
        postDelayed(new SwitchSyncTask(this, 0), 30);
    }

    public final void moveScanBar() {
        if (!scanActive) {
            return;
        }
        // Works on a copy, so barRect is only ever replaced through setScanBarRect, which also
        // triggers the redraw.
        Rect copy = new Rect(barRect);
        if (scanDirection == 0) {
            copy.top += scanStep;
            copy.bottom += scanStep;
            // Example: measured height 600, bar 40 high, barRect.bottom 590. Since 590 + 20
            // exceeds 600, the bar is pinned to 560–600 and the direction flips to up.
            if (barRect.bottom + scanStep > getMeasuredHeight()) {
                copy.bottom = getMeasuredHeight();
                copy.top = getMeasuredHeight() - barBitmap.getHeight();
                scanDirection = 1;
            }
        } else {
            copy.top -= scanStep;
            copy.bottom -= scanStep;
            // Moving up, when barRect.top minus 20 would go below 0, the bar is pinned to 0
            // through the bitmap height and the direction flips back to down.
            if (barRect.top - scanStep < 0) {
                copy.bottom = barBitmap.getHeight();
                copy.top = 0;
                scanDirection = 0;
            }
        }
        setScanBarRect(copy);
    }
}
