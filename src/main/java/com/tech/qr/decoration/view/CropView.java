/*
 * Shows a photo fitted into the view with a square crop box the user can resize and move. setSrc
 * decodes, downsamples and rotates the file into bitmap; computeImageBounds fits it, centred,
 * inside the padded area and picks the starting box side, and initCropRect centres the box once
 * per image, guarded by layoutDone. onMeasure repeats both steps when the size is known, so setSrc
 * may run before or after layout. onTouchEvent picks a drag mode on touch-down and reshapes the
 * box on each move, keeping it square and inside the image; onDraw paints everything from these
 * shared fields.
 */
package com.tech.qr.decoration.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.ExifInterface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import java.io.IOException;

import app.ui.TraceLog;
import touch.TouchPoint;
import util.DisplayUtil;

public class CropView extends View {
    /**
     * View size minus padding on both sides; the area the image is fitted into.
     */
    public float contentWidth;
    public float contentHeight;

    /**
     * Raw pixels, not dp; also reused as the corner hit slop.
     */
    public final int padding;

    public float imageLeft, imageTop, imageRight, imageBottom;
    public float cropLeft, cropTop, cropRight, cropBottom;

    /**
     * Starting side of the square box, applied only by initCropRect; zero until both an image and
     * a measured size exist.
     */
    public float cropWidth, cropHeight;

    public Bitmap bitmap;

    public final Paint paint;

    /**
     * A touch-down within touchSlop + 20 = 30 px of a corner grabs that corner.
     */
    public final int touchSlop;

    public final int strokeWidth;

    /**
     * Smallest box side a corner drag allows: 10 * 2 + 41 = 61 px.
     */
    public final int handleSize;

    public final float initialRatio;

    public final int maskColor;
    public final int shadeColor;
    public final int handleColor;
    public final int lineColor;
    public int viewWidth;
    public int viewHeight;

    /**
     * Set once the box has been centred, so later measures keep the user's box; setSrc clears it
     * to recentre for a new image.
     */
    public boolean layoutDone;

    // 0: none, 1-4: corner handles, 5: move or pinch the crop area
    public int dragMode;

    /**
     * Last single-finger position while moving the box; null means the next move only records it.
     */
    public TouchPoint lastTouch;

    /**
     * Finger spacing at the last pinch step; -1 means the next two-finger move only records it.
     */
    public float lastPinchDistance;

    public CropView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.viewWidth = 0;
        this.viewHeight = 0;
        this.padding = 10;

        this.contentWidth = 0;
        this.contentHeight = 0;

        this.initialRatio = 0.5f;
        this.touchSlop = padding;
        this.strokeWidth = (int)DisplayUtil.dpToPx(1);
        this.handleSize = padding * 2 + 41;
        this.maskColor = 0xFF17212B;
        this.shadeColor = 0x99000000;
        this.handleColor = 0xFFFFFFFF;
        this.lineColor = 0xFFFFFFFF;

        this.layoutDone = false;
        this.dragMode = 0;
        this.lastPinchDistance = -1;
        paint = new Paint();
    }

    public final void computeImageBounds() {
        // Keeps the previous bounds when there is no bitmap or the view has not been measured.
        if (bitmap == null || contentWidth <= 0 || contentHeight <= 0) return;

        final float bitmapRatio = (float) bitmap.getWidth() / bitmap.getHeight();
        final float containerRatio = contentWidth / contentHeight;

        // Fit-centre: a relatively wider bitmap fills the content width and is centred vertically,
        // otherwise it fills the height. With content 600x400 and a 1200x600 bitmap, 2 > 1.5, so
        // it is drawn 600x300 from (10, 60) to (610, 360).
        if (bitmapRatio > containerRatio) {
            final float displayWidth = contentWidth;
            final float displayHeight = displayWidth / bitmapRatio;
            final float offsetX = padding;
            final float offsetY = padding + (contentHeight - displayHeight) / 2;
            imageLeft = offsetX;
            imageTop = offsetY;
            imageRight = offsetX + displayWidth;
            imageBottom = offsetY + displayHeight;
        } else {
            final float displayHeight = contentHeight;
            final float displayWidth = displayHeight * bitmapRatio;
            final float offsetX = padding + (contentWidth - displayWidth) / 2;
            final float offsetY = padding;
            imageLeft = offsetX;
            imageTop = offsetY;
            imageRight = offsetX + displayWidth;
            imageBottom = offsetY + displayHeight;
        }

        // Half the smaller content side, capped by the image's own smaller side: 200 in the
        // example above, against 300.
        final float maxCropSize = Math.min(contentWidth, contentHeight);
        final float desiredCropSize = maxCropSize * initialRatio;

        final float allowedWidth = imageRight - imageLeft;
        final float allowedHeight = imageBottom - imageTop;
        final float safeCropSize = Math.min(allowedWidth, allowedHeight);

        cropWidth = cropHeight = Math.min(desiredCropSize, safeCropSize);
    }

    public final void initCropRect() {
        // Skips once centred, and also while the side is still zero, leaving layoutDone false so a
        // later call retries.
        if (layoutDone || cropWidth <= 0 || cropHeight <= 0) return;

        // The image is centred in the padded area, so the view centre is the image centre; integer
        // division floors odd sizes.
        final float centerX = viewWidth / 2;
        final float centerY = viewHeight / 2;

        cropLeft = centerX - cropWidth / 2;
        cropTop = centerY - cropHeight / 2;
        cropRight = centerX + cropWidth / 2;
        cropBottom = centerY + cropHeight / 2;

        layoutDone = true;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        paint.reset();
        paint.setColor(maskColor);
        // Opaque background over the whole view, painted even with no image.
        canvas.drawRect(0, 0, viewWidth, viewHeight, paint);
        if (bitmap == null) return;

        paint.reset();

        final Rect src = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        final RectF dst = new RectF(imageLeft, imageTop, imageRight, imageBottom);
        canvas.drawBitmap(bitmap, src, dst, paint);

        paint.reset();
        paint.setColor(shadeColor);

        // Top and bottom strips span the image width while left and right strips fill only the
        // box's band, so the shade never overlaps itself.
        canvas.drawRect(imageLeft, imageTop, imageRight, cropTop, paint); // top
        canvas.drawRect(imageLeft, cropTop, cropLeft, cropBottom, paint); // left
        canvas.drawRect(imageLeft, cropBottom, imageRight, imageBottom, paint); // bottom
        canvas.drawRect(cropRight, cropTop, imageRight, cropBottom, paint); //right

        paint.setColor(lineColor);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(strokeWidth);

        canvas.drawLine(cropLeft, cropTop, cropRight, cropTop, paint);
        canvas.drawLine(cropLeft, cropTop, cropLeft, cropBottom, paint);

        canvas.drawLine(cropLeft, cropBottom, cropRight, cropBottom, paint);
        canvas.drawLine(cropRight, cropTop, cropRight, cropBottom, paint);

        paint.reset();
        paint.setColor(handleColor);
        paint.setAntiAlias(true);

        // Each corner gets an L of two 6 by 30 px bars pushed 6 px outward; for a corner at (200,
        // 100) the top-left bars run from (194, 94) to (200, 124) and to (224, 100).
        int tlX = (int) (cropLeft - 6);
        int tlY = (int) (cropTop - 6);
        canvas.drawRect(tlX, tlY, tlX + 6, tlY + 30, paint);
        canvas.drawRect(tlX, tlY, tlX + 30, tlY + 6, paint);

        int trX = (int) (cropRight + 6);
        int trY = (int) (cropTop - 6);
        canvas.drawRect(trX - 30, trY, trX, trY + 6, paint);
        canvas.drawRect(trX - 6, trY, trX, trY + 30, paint);

        int blX = (int) (cropLeft - 6);
        int blY = (int) (cropBottom + 6);
        canvas.drawRect(blX, blY - 30, blX + 6, blY, paint);
        canvas.drawRect(blX, blY - 6, blX + 30, blY, paint);

        int brX = (int) (cropRight + 6);
        int brY = (int) (cropBottom + 6);
        canvas.drawRect(brX - 30, brY - 6, brX, brY, paint);
        canvas.drawRect(brX - 6, brY - 30, brX, brY, paint);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Takes the spec sizes as they are, whatever the measure mode.
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);

        contentWidth = viewWidth - padding * 2;
        contentHeight = viewHeight - padding * 2;

        // Bounds follow every size change, but the box is centred only the first time per image.
        computeImageBounds();
        initCropRect();
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // getAction is not masked, so secondary pointer down and up events match no case and reach
        // the final return; pinches are driven by move events reporting two pointers.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Corners are tested top-left, top-right, bottom-left, bottom-right, so the first
                // within 30 px wins when they overlap; a press strictly inside the box selects
                // moving, and any other press selects nothing but still consumes the gesture.
                if (distance(event.getX(), event.getY(), cropLeft, cropTop) <= touchSlop + 20) {
                    this.dragMode = 1;
                    TraceLog.traceAppOpen("xx");
                    return true;
                } else if (distance(event.getX(), event.getY(), cropRight, cropTop) <= touchSlop + 20) {
                    this.dragMode = 2;
                    TraceLog.traceAppOpen("xx");
                    return true;
                } else if (distance(event.getX(), event.getY(), cropLeft, cropBottom) <= touchSlop + 20) {
                    this.dragMode = 3;
                    TraceLog.traceAppOpen("xx");
                    return true;
                } else if (distance(event.getX(), event.getY(), cropRight, cropBottom) <= touchSlop + 20) {
                    this.dragMode = 4;
                    TraceLog.traceAppOpen("xx");
                    return true;
                } else if (event.getX() > cropLeft && event.getX() < cropRight && event.getY() > cropTop && event.getY() < cropBottom) {
                    this.dragMode = 5;
                    TraceLog.traceAppOpen("xx");
                    return true;
                } else {
                    this.dragMode = 0;
                    TraceLog.traceAppOpen("xx");
                    return true;
                }
            case android.view.MotionEvent.ACTION_MOVE:

                if (this.dragMode == 1) {
                    float x = event.getX();
                    float y = event.getY();

                    if (x < imageLeft) x = imageLeft;
                    if (y < imageTop) y = imageTop;

                    // Keeps the box at least handleSize from the fixed bottom-right corner.
                    if (x > cropRight - handleSize) x = cropRight - handleSize;
                    if (y > cropBottom - handleSize) y = cropBottom - handleSize;

                    // Squares the box with the smaller extent: with the fixed corner at (400, 300)
                    // and a touch at (250, 200) the extents are 150 and 100, so x becomes 300 and
                    // the side is 100.
                    float deltaX = cropRight - x;
                    float deltaY = cropBottom - y;
                    if (deltaX > deltaY) x = cropRight - deltaY;
                    else y = cropBottom - deltaX;

                    cropLeft = x;
                    cropTop = y;
                    invalidate();
                } else if (this.dragMode == 2) {
                    // Same steps mirrored, with the bottom-left corner fixed.
                    float x = event.getX();
                    float y = event.getY();

                    if (x > imageRight) x = imageRight;
                    if (y < imageTop) y = imageTop;

                    if (x < cropLeft + handleSize) x = cropLeft + handleSize;
                    if (y > cropBottom - handleSize) y = cropBottom - handleSize;

                    float deltaX = x - cropLeft;
                    float deltaY = cropBottom - y;
                    if (deltaX > deltaY) x = cropLeft + deltaY;
                    else y = cropBottom - deltaX;

                    cropRight = x;
                    cropTop = y;
                    invalidate();
                } else if (this.dragMode == 3) {
                    // Same steps mirrored, with the top-right corner fixed.
                    float x = event.getX();
                    float y = event.getY();

                    if (x < imageLeft) x = imageLeft;
                    if (y > imageBottom) y = imageBottom;

                    if (x > cropRight - handleSize) x = cropRight - handleSize;
                    if (y < cropTop + handleSize) y = cropTop + handleSize;

                    float deltaX = cropRight - x;
                    float deltaY = y - cropTop;
                    if (deltaX > deltaY) x = cropRight - deltaY;
                    else y = cropTop + deltaX;

                    cropLeft = x;
                    cropBottom = y;
                    invalidate();
                } else if (this.dragMode == 4) {
                    // Same steps mirrored, with the top-left corner fixed.
                    float x = event.getX();
                    float y = event.getY();

                    if (x > imageRight) x = imageRight;
                    if (y > imageBottom) y = imageBottom;

                    if (x < cropLeft + handleSize) x = cropLeft + handleSize;
                    if (y < cropTop + handleSize) y = cropTop + handleSize;

                    float deltaX = x - cropLeft;
                    float deltaY = y - cropTop;
                    if (deltaX > deltaY) x = cropLeft + deltaY;
                    else y = cropTop + deltaX;

                    cropRight = x;
                    cropBottom = y;
                    invalidate();
                } else if (this.dragMode == 5) {
                    // One finger pans the box; the pinch reference is cleared so a later pinch
                    // starts fresh.
                    if (event.getPointerCount() == 1) {
                        lastPinchDistance = -1;
                        if (lastTouch == null) {
                            lastTouch = new TouchPoint();
                            lastTouch.x = event.getX();
                            lastTouch.y = event.getY();
                            return true;
                        }

                        float deltaX = event.getX() - lastTouch.x;
                        float deltaY = event.getY() - lastTouch.y;

                        // Each step is cut to the room left between box and image: 15 px above
                        // with the finger moving 40 px up gives a step of -15.
                        if (deltaY < 0) {
                            deltaY = -Math.min(cropTop - imageTop, -deltaY);
                        } else {
                            deltaY = Math.min(imageBottom - cropBottom, deltaY);
                        }

                        if (deltaX < 0) {
                            deltaX = -Math.min(cropLeft - imageLeft, -deltaX);
                        } else {
                            deltaX = Math.min(imageRight - cropRight, deltaX);
                        }

                        // The reference follows the finger even when the step was cut, so
                        // reversing direction moves the box at once.
                        lastTouch.x = event.getX();
                        lastTouch.y = event.getY();

                        cropLeft += deltaX;
                        cropRight += deltaX;

                        cropTop += deltaY;
                        cropBottom += deltaY;

                        invalidate();
                    } else if (event.getPointerCount() > 1) {
                        // Two or more fingers resize the box about its centre using the first two
                        // pointers; the pan reference is cleared.
                        lastTouch = null;

                        if (lastPinchDistance == -1) {
                            lastPinchDistance = distance(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
                            return true;
                        }

                        float currDistance = distance(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
                        // Half the spacing change goes to each side, so the box side changes by
                        // the full change.
                        float deltaDistance = (currDistance - lastPinchDistance) / 2;

                        if (deltaDistance > 0) {
                            // Growth stops at the smallest gap between box and image on any side,
                            // so the box stays inside the image.
                            deltaDistance = Math.min(
                                    Math.min(
                                            Math.min(cropLeft - imageLeft, cropTop - imageTop),
                                            Math.min(imageRight - cropRight, imageBottom - cropBottom)
                                    ), deltaDistance);
                        } else {
                            // Shrinking per side is capped at (side - handleSize) / 2 + 1; with
                            // side 161 that is 51.
                            deltaDistance = -Math.min((cropRight - cropLeft - handleSize) / 2 + 1, -deltaDistance);
                        }

                        lastPinchDistance = currDistance;
                        cropLeft = cropLeft - deltaDistance;
                        cropTop = cropTop - deltaDistance;
                        cropRight = cropRight + deltaDistance;
                        cropBottom = cropBottom + deltaDistance;

                        invalidate();
                    }
                }

                return true;
            case android.view.MotionEvent.ACTION_UP:
            case android.view.MotionEvent.ACTION_CANCEL:
            case android.view.MotionEvent.ACTION_OUTSIDE:
                // dragMode is left as is; the next touch-down replaces it.
                lastTouch = null;
                lastPinchDistance = -1;
                return true;
        }

        return true;
    }

    public void setSrc(String uri) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // First pass reads only the dimensions, without decoding pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(uri, options);

        final BitmapFactory.Options options2 = new BitmapFactory.Options();
        int minSize = Math.min(options.outWidth, options.outHeight);
        // A file whose smaller side exceeds 1000 px is decoded at a quarter per side, so 3000x2000
        // becomes about 750x500.
        if (minSize > 1000) options2.inSampleSize = 4;

        Bitmap bm = BitmapFactory.decodeFile(uri, options2);
        // An undecodable file changes nothing.
        if (bm == null) return;

        ExifInterface exif = null;
        // Missing or unreadable EXIF leaves the rotation at 0; only the three rotation values
        // change it, so flipped orientations are drawn unrotated.
        try {
            exif = new ExifInterface(uri);
        } catch (IOException ignore) {
        }

        int degree = 0;
        if (exif != null) {
            int ori = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, -1);
            if (ori != -1) {
                switch (ori) {
                    case ExifInterface.ORIENTATION_ROTATE_90:
                        degree = 90;
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_180:
                        degree = 180;
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_270:
                        degree = 270;
                        break;
                }
            }
        }

        Matrix matrix = new Matrix();
        matrix.postRotate(degree);

        // Bakes the rotation into the pixels with filtering, so the bounds use the rotated width
        // and height.
        bitmap = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), matrix, true);

        computeImageBounds();
        // Clearing layoutDone recentres the box for the new image; if the view is not measured
        // yet, onMeasure does it later.
        layoutDone = false;

        initCropRect();
        invalidate();
    }

    /**
     * Euclidean distance; (0, 0) to (3, 4) gives 5.
     */
    public static float distance(float x1, float y1, float x2, float y2) {
        return (float) Math.sqrt(Math.pow(x2 - x1, 2) + Math.pow(y2 - y1, 2));
    }
}
