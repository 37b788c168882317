/*
 * Sizes this GIF/image view inside a LinearLayout before handing content to GifImageView. GIF
 * sources always get a 120dp square. Bitmaps and image files that are wider than tall get a 180dp
 * by 120dp box, and all others get the square. Each setter changes the layout params first and
 * then calls the superclass, so the parent must be a LinearLayout or the casts fail.
 */
package com.tech.qr.create.view;

import gif.GifImageView;
import util.DisplayUtil;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

public class CreateGifImageView extends GifImageView {
    /** Resizes the view to a 120dp square. */
    public final void applySquareSize() {
        ((LinearLayout.LayoutParams) getLayoutParams()).height = (int) DisplayUtil.dpToPx(120.0f);
        ((LinearLayout.LayoutParams) getLayoutParams()).width = (int) DisplayUtil.dpToPx(120.0f);
        // Re-setting the same params object is what makes the view request a new layout; changing
        // the fields alone does not.
        setLayoutParams(getLayoutParams());
    }

    @Override
    public void setGifSrc(String str) {
        applySquareSize();
        super.setGifSrc(str);
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        // A 400x300 bitmap gets the 180x120dp box, while a 300x300 or 300x400 bitmap gets the
        // square.
        if (bitmap.getWidth() > bitmap.getHeight()) {
            ((LinearLayout.LayoutParams) getLayoutParams()).height = (int) DisplayUtil.dpToPx(120.0f);
            ((LinearLayout.LayoutParams) getLayoutParams()).width = (int) DisplayUtil.dpToPx(180.0f);
            setLayoutParams(getLayoutParams());
        } else {
            applySquareSize();
        }
        super.setImageBitmap(bitmap);
    }

    @Override
    public void setImagePath(String str) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, decodeFile only fills outWidth and outHeight and allocates
        // no pixels, so the file can be measured cheaply before the full load.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(str, options);
        // If the file cannot be decoded, both sizes are left at -1, so the file falls through to
        // the square.
        if (options.outWidth > options.outHeight) {
            ((LinearLayout.LayoutParams) getLayoutParams()).height = (int) DisplayUtil.dpToPx(120.0f);
            ((LinearLayout.LayoutParams) getLayoutParams()).width = (int) DisplayUtil.dpToPx(180.0f);
            setLayoutParams(getLayoutParams());
        } else {
            applySquareSize();
        }
        super.setImagePath(str);
    }

    public CreateGifImageView(Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
