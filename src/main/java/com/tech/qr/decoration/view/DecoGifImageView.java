/*
 * Sizes its FrameLayout params before handing content to GifImageView: 270dp wide by 200dp high
 * for landscape images, 200dp square for GIFs and for portrait or square images.
 */
package com.tech.qr.decoration.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import gif.GifImageView;

import util.DisplayUtil;

/**
 * Resizes itself to fit the shown GIF or image before displaying it.
 */
public class DecoGifImageView extends GifImageView {

    public DecoGifImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public final void setDefaultSize() {
        // Requires FrameLayout params to be set already; null or another params type throws.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) getLayoutParams();
        layoutParams.height = (int) DisplayUtil.dpToPx(200);
        layoutParams.width = (int) DisplayUtil.dpToPx(200);
        setLayoutParams(layoutParams);
    }

    @Override
    public void setGifSrc(String gifPath) {
        // GIFs always get the square size; their frame size is not checked.
        setDefaultSize();
        super.setGifSrc(gifPath);
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        // The bitmap must be non-null; equal width and height counts as portrait and gets the
        // square size.
        if (bitmap.getWidth() > bitmap.getHeight()) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) getLayoutParams();
            layoutParams.height = (int) DisplayUtil.dpToPx(200);
            layoutParams.width = (int) DisplayUtil.dpToPx(270);
            setLayoutParams(layoutParams);
        } else {
            setDefaultSize();
        }
        super.setImageBitmap(bitmap);
    }

    @Override
    public void setImagePath(String imagePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // An unreadable file leaves both dimensions at -1, so it gets the square size.
        BitmapFactory.decodeFile(imagePath, options);

        if (options.outWidth > options.outHeight) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) getLayoutParams();
            layoutParams.height = (int) DisplayUtil.dpToPx(200);
            layoutParams.width = (int) DisplayUtil.dpToPx(270);
            setLayoutParams(layoutParams);
        } else {
            setDefaultSize();
        }
        super.setImagePath(imagePath);
    }
}
