/*
 * Wraps this layout's inflated background in a CutoutDrawable with a clear paint and a cutout
 * path. The path starts as a fixed square and is rebuilt on every layout pass from the bounds of
 * the scan_bar child. If scan_bar is absent, the previous path stays in place.
 */
package com.tech.qr.scan.view;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tech.qr.R;

import qr.ui.CutoutDrawable;

public class ScanBgLayout extends RelativeLayout {

    public final CutoutDrawable backgroundDrawable;

    public ScanBgLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        Drawable background = getBackground();
        // getBackground() is read before setBackground, so the inflated background becomes the
        // drawable's content; it is null when no background was set.
        CutoutDrawable backgroundDrawable = new CutoutDrawable();
        Path cutoutPath = new Path();
        backgroundDrawable.cutoutPath = cutoutPath;
        backgroundDrawable.content = background;

        // This 100–200 square serves as the cutout only until the first onLayout finds scan_bar.
        cutoutPath.addRect(100, 100, 200, 200, Path.Direction.CW);
        backgroundDrawable.clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundDrawable.clearPaint.setColor(0xFFFFFFFF);
        this.backgroundDrawable = backgroundDrawable;
        setBackground(this.backgroundDrawable);
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        // scan_bar's left, top, right and bottom are relative to its own parent, so they match
        // this layout's coordinates only when scan_bar is a direct child.
        final View ll = findViewById(R.id.scan_bar);
        Path cutout = null;
        if (ll != null) {
            cutout = new Path();
            cutout.addRect(ll.getLeft(), ll.getTop(), ll.getRight(), ll.getBottom(), Path.Direction.CW);
        }
        if (cutout != null) {
            backgroundDrawable.cutoutPath = cutout;
        }
    }
}
