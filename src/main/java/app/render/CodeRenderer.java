/*
 * Renders a two-dimensional code matrix into Android bitmaps, choosing the layout from the runtime
 * type of the config's display spec. render is the entry point. Its ImageSource, FileImageSpec,
 * BackgroundConfig and FgBgConfig branches each allocate an ARGB bitmap, paint it white,
 * optionally stretch a decoded background image over it, load the matrix from config.outputPath
 * through ScreenUtil.load, and draw it with drawMatrix or an inlined variant of it. The GIF branch
 * instead decodes a source GIF, writes each frame into the GifConfig's background field and then
 * calls renderFrame, which reads that field back, so the write must come before each call. Results
 * come back in a RenderResult whose kind number identifies the branch.
 */
package app.render;

import app.bitstream.BitSource;
import config.AdConfig;
import util.DisplayUtil;
import app.scan.ScreenUtil;
import app.spec.BackgroundConfig;
import app.spec.FgBgConfig;
import app.spec.FileImageSpec;
import app.spec.GifConfig;
import app.spec.ImageSource;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import com.waynejo.androidndkgif.GifDecoder;
import com.waynejo.androidndkgif.GifEncoder;

import java.io.IOException;

/**
 * Draws code matrices onto bitmaps and turns an AdConfig into a RenderResult
 * tagged with the kind of display spec that produced it.
 */
public abstract class CodeRenderer {
    /**
     * Draws the matrix as a grid of square cells inside a gridSize box at (left, top), rotated by
     * degrees around that corner, with white strips filling the margin between the box edge and
     * the grid. The BitSource's byteOffset gives the column count and its bitOffset the row count.
     * Each cell's color is onColorChange.colorOf applied to the byte at (column, row). Cell size
     * comes from the column count alone, and padding is the minimum margin per side before the
     * grid is centered.
     */
    public static void drawMatrix(Canvas canvas, int left, int top, int gridSize, int qrHeight, BitSource wr, FieldTextWatcher onColorChange, int padding, int degrees) {
        canvas.save();
        float f = left;
        float f2 = top;
        // The rotation pivots on the box's top-left corner; the save at the start and the restore
        // at the end keep it from affecting later drawing on the same canvas.
        canvas.rotate((float) degrees, f, f2);
        float f3 = (float) gridSize;
        // Space left for cells after subtracting padding on both sides; with gridSize 420 and
        // padding 10 this is 400.
        float innerSize = f3 - padding * 2.0f;
        int columns = wr.byteOffset;
        int rows = wr.bitOffset;
        // Small matrices snap the cell size to whole pixels; large ones use fractional cells.
        if (columns < 60) {
            // Cell side is rounded down to whole pixels, so every cell edge falls on a pixel
            // boundary. Example: 21 columns in 400 gives 19, a grid of 399 and realPadding
            // (int)(21 / 2.0) = 10, so the odd leftover pixel ends up in the right and bottom
            // margins, which are 11 wide.
            int maxRound = (int) Math.floor(innerSize / columns);
            int realGridSize = maxRound * columns;
            int realPadding = (int) ((gridSize - realGridSize) / 2.0f);
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            // -1 is opaque white as an ARGB int; the margin strips use it before the paint is
            // recolored for each cell.
            paint.setColor(-1);
            float right = gridSize + left;
            int gridTop = top + realPadding;
            // The four strips cover the top, left, right and bottom margins between the box and
            // the grid; the left, right and bottom strips extend down to top + qrHeight.
            canvas.drawRect(f, f2, right, gridTop, paint);
            int gridLeft = left + realPadding;
            float bottom = top + qrHeight;
            canvas.drawRect(f, f2, gridLeft, bottom, paint);
            canvas.drawRect(gridLeft + realGridSize, f2, right, bottom, paint);
            canvas.drawRect(f, realGridSize + gridTop, right, bottom, paint);
            // Rows advance by the same cell side as columns, and one paint is reused, its color
            // set just before each cell is filled.
            for (int row = 0; row < rows; row++) {
                int ledHeight = maxRound * row + gridTop;
                for (int column = 0; column < columns; column++) {
                    int ledWidth = maxRound * column + gridLeft;
                    paint.setColor(onColorChange.colorOf(wr.getMatrixByte(column, row)));
                    canvas.drawRect(ledWidth, ledHeight, ledWidth + maxRound, ledHeight + maxRound, paint);
                }
            }
        } else {
            float columnCount = columns;
            // From 60 columns on, cells take a fractional size so the grid fills the inner area
            // exactly: 77 columns in 400 gives about 5.195 each, multWidth comes back to about 400
            // and realPadding2 to about 10, with anti-aliasing softening the non-integer edges.
            float onePixSize = innerSize / columnCount;
            float multWidth = onePixSize * columnCount;
            float realPadding2 = (f3 - multWidth) / 2.0f;
            Paint paint2 = new Paint();
            paint2.setAntiAlias(true);
            paint2.setStyle(Paint.Style.FILL_AND_STROKE);
            paint2.setColor(-1);
            float right = left + gridSize;
            float gridTop = f2 + realPadding2;
            canvas.drawRect(f, f2, right, gridTop, paint2);
            float gridLeft = f + realPadding2;
            float bottom = top + qrHeight;
            canvas.drawRect(f, f2, gridLeft, bottom, paint2);
            canvas.drawRect(gridLeft + multWidth, f2, right, bottom, paint2);
            canvas.drawRect(f, gridTop + multWidth, right, bottom, paint2);
            for (int row = 0; row < rows; row++) {
                float ledHeight2 = row * onePixSize + gridTop;
                for (int column = 0; column < columns; column++) {
                    float ledWidth2 = column * onePixSize + gridLeft;
                    paint2.setColor(onColorChange.colorOf(wr.getMatrixByte(column, row)));
                    canvas.drawRect(ledWidth2, ledHeight2, ledWidth2 + onePixSize, ledHeight2 + onePixSize, paint2);
                }
            }
        }
        // Undoes the rotation applied at the start.
        canvas.restore();
    }

    /**
     * Stretches the whole bitmap onto the rectangle from (0, 0) to (width, height) without keeping
     * its aspect ratio. A null bitmap, which BitmapFactory.decodeFile returns for an unreadable
     * file, draws nothing and leaves the white fill visible.
     */
    public static void drawScaledBitmap(Canvas canvas, int width, int height, Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        RectF rSrc = new RectF(0.0f, 0.0f, width, height);
        canvas.drawBitmap(bitmap, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), rSrc, paint);
    }

    /**
     * Paints the area from (0, 0) to (width, height) opaque white, giving each rendered image a
     * solid base under any background picture or matrix.
     */
    public static void fillBackground(Canvas canvas, int width, int height) {
        Paint whitePaint = new Paint();
        whitePaint.setAntiAlias(true);
        whitePaint.setColor(-1);
        canvas.drawRect(0.0f, 0.0f, width, height, whitePaint);
    }

    /**
     * Takes the first branch whose type matches the display spec and returns kind 1 for
     * ImageSource, 2 for FileImageSpec or BackgroundConfig, 5 for GifConfig, 6 for FgBgConfig, and
     * 0 when none match, including a null display. The cast to DisplayUtil throws
     * ClassCastException for a non-null display of another type. In the bitmap branches a null
     * BitSource leaves the matrix out, but a bitmap is still returned.
     */
    public static RenderResult render(AdConfig config) {
        DisplayUtil spec = (DisplayUtil) config.display;
        if (spec instanceof ImageSource) {
            // Fixed 420 by 420 canvas with no background image; the matrix fills it with 10 pixels
            // of padding and no rotation, so at 25 columns the cells are 16 pixels on a 400-pixel
            // grid.
            Bitmap bitmap = Bitmap.createBitmap(420, 420, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            fillBackground(canvas, 420, 420);
            // The matrix is loaded from the path held in config.outputPath; the same lookup
            // repeats in each branch.
            BitSource bitSource = ScreenUtil.load((String) config.outputPath);
            if (bitSource != null) {
                drawMatrix(canvas, 0, 0, 420, 420, bitSource, (FieldTextWatcher) config.colors, 10, 0);
            }
            RenderResult result = new RenderResult();
            result.bitmap = bitmap;
            result.kind = 1;
            return result;
        }
        if (spec instanceof FileImageSpec) {
            FileImageSpec spec2 = (FileImageSpec) spec;
            Bitmap bitmap2 = Bitmap.createBitmap(spec2.width, spec2.height, Bitmap.Config.ARGB_8888);
            Canvas canvas2 = new Canvas(bitmap2);
            fillBackground(canvas2, spec2.width, spec2.height);
            // The background image is decoded from spec2.path and stretched across the whole
            // bitmap before the matrix is drawn at spec2.left and spec2.top with the spec's size,
            // padding and rotation.
            drawScaledBitmap(canvas2, spec2.width, spec2.height, BitmapFactory.decodeFile(spec2.path));
            BitSource bitSource2 = ScreenUtil.load((String) config.outputPath);
            if (bitSource2 != null) {
                drawMatrix(canvas2, spec2.left, spec2.top, spec2.size, spec2.size, bitSource2, (FieldTextWatcher) config.colors, spec2.padding, spec2.rotation);
            }
            RenderResult result2 = new RenderResult();
            result2.bitmap = bitmap2;
            result2.kind = 2;
            return result2;
        }
        // Produces a file rather than a bitmap: kind 5 with path set to gc.filePath on success, or
        // null if an IOException occurs, in which case kind is still 5.
        if (spec instanceof GifConfig) {
            GifConfig gc = (GifConfig) spec;
            String outputPath = null;
            GifEncoder encoder = null;
            try {
                GifDecoder gifDecoder = new GifDecoder();
                gifDecoder.load(gc.sourcePath);
                int frameCount = gifDecoder.frameNum();
                encoder = new GifEncoder();
                // The encoder writes gc.width by gc.height frames to gc.filePath; renderFrame
                // sizes its bitmaps from the same spec object, so every frame matches the encoder.
                encoder.init(gc.width, gc.height, gc.filePath, GifEncoder.EncodingType.ENCODING_TYPE_FAST);
                // Each source frame becomes the background of one re-rendered output frame.
                for (int i = 0; i < frameCount; i++) {
                    Bitmap frame = gifDecoder.frame(i);
                    int delay = gifDecoder.delay(i);
                    ((GifConfig) config.display).background = frame;
                    encoder.encodeFrame(renderFrame(config), delay);
                }
                // Reached only when loading and every frame finished without an IOException, so a
                // null path tells the caller the GIF failed.
                outputPath = gc.filePath;
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // Closing in finally runs whether the loop finished or threw, so the encoder is
                // closed even after a partial run.
                if (encoder != null) {
                    encoder.close();
                }
            }
            RenderResult gifResult = new RenderResult();
            gifResult.path = outputPath;
            gifResult.kind = 5;
            return gifResult;
        }
        // Same layout as the FileImageSpec branch, reading the same fields from BackgroundConfig
        // and also returning kind 2, so callers cannot tell the two apart by kind.
        if (spec instanceof BackgroundConfig) {
            BackgroundConfig bc = (BackgroundConfig) spec;
            Bitmap bitmap3 = Bitmap.createBitmap(bc.width, bc.height, Bitmap.Config.ARGB_8888);
            Canvas canvas3 = new Canvas(bitmap3);
            fillBackground(canvas3, bc.width, bc.height);
            drawScaledBitmap(canvas3, bc.width, bc.height, BitmapFactory.decodeFile(bc.path));
            BitSource bitSource3 = ScreenUtil.load((String) config.outputPath);
            if (bitSource3 != null) {
                drawMatrix(canvas3, bc.left, bc.top, bc.size, bc.size, bitSource3, (FieldTextWatcher) config.colors, bc.padding, bc.rotation);
            }
            RenderResult result3 = new RenderResult();
            result3.bitmap = bitmap3;
            result3.kind = 2;
            return result3;
        }
        // Like the BackgroundConfig branch, but draws the matrix inline so that an extra image
        // from centerImagePath can sit under the modules; returns kind 6.
        if (spec instanceof FgBgConfig) {
            FgBgConfig spec3 = (FgBgConfig) spec;
            Bitmap bitmap4 = Bitmap.createBitmap(spec3.width, spec3.height, Bitmap.Config.ARGB_8888);
            Canvas canvas4 = new Canvas(bitmap4);
            fillBackground(canvas4, spec3.width, spec3.height);
            drawScaledBitmap(canvas4, spec3.width, spec3.height, BitmapFactory.decodeFile(spec3.path));
            BitSource bitSource4 = ScreenUtil.load((String) config.outputPath);
            if (bitSource4 != null) {
                // Decoded only once the matrix has loaded; a null result just skips the center
                // image.
                Bitmap centerImage = BitmapFactory.decodeFile(spec3.centerImagePath);
                int left = spec3.left;
                int top = spec3.top;
                int size = spec3.size;
                FieldTextWatcher watcher = (FieldTextWatcher) config.colors;
                int padding = spec3.padding;
                int rotation = spec3.rotation;
                canvas4.save();
                float leftF = left;
                float topF = top;
                // Rotation pivots on (left, top) as in drawMatrix, and the save and restore around
                // the whole matrix keep it local. The box is size by size, with no separate
                // height.
                canvas4.rotate(rotation, leftF, topF);
                float sizeF = size;
                float innerSize = sizeF - padding * 2.0f;
                int columns = bitSource4.byteOffset;
                int rows = bitSource4.bitOffset;
                // Same cell sizing as drawMatrix, including the switch to fractional cells at 60
                // columns.
                if (columns < 60) {
                    int cell = (int) Math.floor(innerSize / columns);
                    int realGridSize = cell * columns;
                    int realPadding = (int) ((size - realGridSize) / 2.0f);
                    Paint paint = new Paint();
                    paint.setStyle(Paint.Style.FILL_AND_STROKE);
                    paint.setAntiAlias(true);
                    paint.setColor(-1);
                    int gridTop = top + realPadding;
                    float right = left + size;
                    float gridTopF = gridTop;
                    canvas4.drawRect(leftF, topF, right, gridTopF, paint);
                    int gridLeft = left + realPadding;
                    float gridLeftF = gridLeft;
                    float bottom = top + size;
                    canvas4.drawRect(leftF, topF, gridLeftF, bottom, paint);
                    float gridRight = gridLeft + realGridSize;
                    canvas4.drawRect(gridRight, topF, right, bottom, paint);
                    float gridBottom = gridTop + realGridSize;
                    canvas4.drawRect(leftF, gridBottom, right, bottom, paint);
                    // The center image fills the grid area before the modules are drawn over it.
                    if (centerImage != null) {
                        // The image is stretched over the grid rectangle only, not the margins,
                        // and is drawn with the white paint, whose full alpha leaves it opaque.
                        // Modules painted next cover it wherever their color is opaque.
                        RectF dst = new RectF(gridLeftF, gridTopF, gridRight, gridBottom);
                        canvas4.drawBitmap(centerImage, new Rect(0, 0, centerImage.getWidth(), centerImage.getHeight()), dst,
                                paint);
                    }
                    for (int row = 0; row < rows; row++) {
                        int ledHeight = cell * row + gridTop;
                        for (int column = 0; column < columns; column++) {
                            paint.setColor(watcher.colorOf(bitSource4.getMatrixByte(column, row)));
                            int ledWidth = cell * column + gridLeft;
                            canvas4.drawRect(ledWidth, ledHeight, ledWidth + cell, ledHeight + cell, paint);
                        }
                    }
                } else {
                    float columnCount = columns;
                    float onePixSize = innerSize / columnCount;
                    float multWidth = onePixSize * columnCount;
                    float realPadding2 = (sizeF - multWidth) / 2.0f;
                    Paint paint2 = new Paint();
                    paint2.setStyle(Paint.Style.FILL_AND_STROKE);
                    paint2.setAntiAlias(true);
                    paint2.setColor(-1);
                    float right = left + size;
                    float gridTop = topF + realPadding2;
                    canvas4.drawRect(leftF, topF, right, gridTop, paint2);
                    float gridLeft = leftF + realPadding2;
                    float bottom = top + size;
                    canvas4.drawRect(leftF, topF, gridLeft, bottom, paint2);
                    float gridRight = gridLeft + multWidth;
                    canvas4.drawRect(gridRight, topF, right, bottom, paint2);
                    float gridBottom = gridTop + multWidth;
                    canvas4.drawRect(leftF, gridBottom, right, bottom, paint2);
                    // The fractional branch uses the float grid rectangle for the center image, so
                    // it lines up with the cells drawn below.
                    if (centerImage != null) {
                        RectF dst = new RectF(gridLeft, gridTop, gridRight, gridBottom);
                        canvas4.drawBitmap(centerImage, new Rect(0, 0, centerImage.getWidth(), centerImage.getHeight()), dst,
                                paint2);
                    }
                    for (int row = 0; row < rows; row++) {
                        float ledHeight2 = row * onePixSize + gridTop;
                        for (int column = 0; column < columns; column++) {
                            float ledWidth2 = column * onePixSize + gridLeft;
                            paint2.setColor(watcher.colorOf(bitSource4.getMatrixByte(column, row)));
                            canvas4.drawRect(ledWidth2, ledHeight2, ledWidth2 + onePixSize, ledHeight2 + onePixSize, paint2);
                        }
                    }
                }
                // Restores the canvas before result4 is built, ending the rotation.
                canvas4.restore();
            }
            RenderResult result4 = new RenderResult();
            result4.bitmap = bitmap4;
            result4.kind = 6;
            return result4;
        }
        // Fallback for an unrecognized or null display: no bitmap and no path, only kind 0.
        RenderResult result5 = new RenderResult();
        result5.kind = 0;
        return result5;
    }

    /**
     * Builds one GIF frame from config.display, which must be a GifConfig whose background the
     * caller has just set. Unlike drawMatrix it applies no rotation and leaves the cell area
     * unfilled, so the background shows around dots. The matrix is reloaded from config.outputPath
     * for every frame.
     */
    public static Bitmap renderFrame(AdConfig config) {
        GifConfig spec = (GifConfig) config.display;
        Bitmap bitmap = Bitmap.createBitmap(spec.width, spec.height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        fillBackground(canvas, spec.width, spec.height);
        // A null background, as on a direct call with no frame set, just leaves the white fill.
        drawScaledBitmap(canvas, spec.width, spec.height, spec.background);
        BitSource bitSource = ScreenUtil.load((String) config.outputPath);
        if (bitSource != null) {
            int left = spec.left;
            int top = spec.top;
            int size = spec.size;
            FieldTextWatcher watcher = (FieldTextWatcher) config.colors;
            int padding = spec.padding;
            float dotScale = spec.dotScale;
            boolean roundDots = spec.roundDots;
            float sizeF = size;
            float innerSize = sizeF - padding * 2.0f;
            int columns = bitSource.byteOffset;
            int rows = bitSource.bitOffset;
            // Same split between integer and fractional cells at 60 columns as drawMatrix; here
            // the margin strips reach down to top + size.
            if (columns < 60) {
                int cell = (int) Math.floor(innerSize / columns);
                int realGridSize = cell * columns;
                Paint paint = new Paint();
                paint.setAntiAlias(true);
                paint.setStyle(Paint.Style.FILL_AND_STROKE);
                paint.setColor(-1);
                float leftF = left;
                int realPadding = (int) ((size - realGridSize) / 2.0f);
                float topF = top;
                int gridTop = top + realPadding;
                float right = left + size;
                canvas.drawRect(leftF, topF, right, gridTop, paint);
                int gridLeft = left + realPadding;
                float bottom = top + size;
                canvas.drawRect(leftF, topF, gridLeft, bottom, paint);
                canvas.drawRect(gridLeft + realGridSize, topF, right, bottom, paint);
                canvas.drawRect(leftF, gridTop + realGridSize, right, bottom, paint);
                for (int row = 0; row < rows; row++) {
                    int ledHeight = cell * row + gridTop;
                    for (int column = 0; column < columns; column++) {
                        int ledWidth = cell * column + gridLeft;
                        byte value = bitSource.getMatrixByte(column, row);
                        paint.setColor(watcher.colorOf(value));
                        // Values 0 and 1 are drawn as scaled dots, all others as full cells.
                        if (value != 0 && value != 1) {
                            canvas.drawRect(ledWidth, ledHeight, ledWidth + cell, ledHeight + cell, paint);
                        } else {
                            float cellF = cell;
                            // The dot is centered in its cell and scaled by dotScale. A 16-pixel
                            // cell at 0.8 gives a 12.8-pixel dot centered 8 pixels in, so the
                            // square variant spans 1.6 to 14.4 and the circle has radius 6.4. A
                            // dotScale above 1 lets dots spill into neighboring cells.
                            float dotSize = cellF * dotScale;
                            float halfCell = cellF / 2.0f;
                            float centerX = ledWidth + halfCell;
                            float centerY = ledHeight + halfCell;
                            if (roundDots) {
                                canvas.drawCircle(centerX, centerY, dotSize / 2.0f, paint);
                            } else {
                                float halfDot = dotSize / 2.0f;
                                canvas.drawRect(centerX - halfDot, centerY - halfDot, centerX + halfDot, centerY + halfDot, paint);
                            }
                        }
                    }
                }
            } else {
                float columnCount = columns;
                float onePixSize = innerSize / columnCount;
                float multWidth = columnCount * onePixSize;
                float realPadding2 = (sizeF - multWidth) / 2.0f;
                Paint paint2 = new Paint();
                paint2.setAntiAlias(true);
                paint2.setStyle(Paint.Style.FILL_AND_STROKE);
                paint2.setColor(-1);
                float leftF = left;
                float topF = top;
                float right = left + size;
                float gridTop = topF + realPadding2;
                canvas.drawRect(leftF, topF, right, gridTop, paint2);
                float gridLeft = leftF + realPadding2;
                float bottom = top + size;
                canvas.drawRect(leftF, topF, gridLeft, bottom, paint2);
                canvas.drawRect(gridLeft + multWidth, topF, right, bottom, paint2);
                canvas.drawRect(leftF, gridTop + multWidth, right, bottom, paint2);
                for (int row = 0; row < rows; row++) {
                    float ledHeight2 = row * onePixSize + gridTop;
                    for (int column = 0; column < columns; column++) {
                        float ledWidth2 = column * onePixSize + gridLeft;
                        byte value = bitSource.getMatrixByte(column, row);
                        paint2.setColor(watcher.colorOf(value));
                        if (value != 0 && value != 1) {
                            canvas.drawRect(ledWidth2, ledHeight2, ledWidth2 + onePixSize, ledHeight2 + onePixSize, paint2);
                        } else {
                            // Same dot geometry on fractional cells, so dot sizes and centers are
                            // not pixel-aligned.
                            float dotSize = onePixSize * dotScale;
                            float halfCell = onePixSize / 2.0f;
                            float centerX = ledWidth2 + halfCell;
                            float centerY = ledHeight2 + halfCell;
                            if (roundDots) {
                                canvas.drawCircle(centerX, centerY, dotSize / 2.0f, paint2);
                            } else {
                                float halfDot = dotSize / 2.0f;
                                canvas.drawRect(centerX - halfDot, centerY - halfDot, centerX + halfDot, centerY + halfDot, paint2);
                            }
                        }
                    }
                }
            }
        }
        return bitmap;
    }
}
