/*
 * Decodes one barcode from an image file on whatever thread runs it, and reports the outcome
 * through callback.onScanResult(success, result). run reads the file's bounds, picks a sample
 * size, decodes a downsampled RGB_565 bitmap, draws it into an even-sided square, converts that to
 * YUV 4:2:0 with rgbToYuv420 and passes it to a MultiFormatReader. If ZXing finds nothing, run
 * thresholds the decoded bitmap so that only near-white pixels stay white and decodes once more.
 * imagePath and callback must be set before run. run overwrites maxSize, targetHeight,
 * sourceBitmap, reader and hintMap, and the second pass reuses sourceBitmap, maxSize and
 * targetHeight from the first.
 */
package barcode;

import app.listeners.MainActivityCallback;
import app.task.DecodeFormats;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.media.ThumbnailUtils;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.EnumSet;
import java.util.HashMap;

public final class BarcodeDecodeTask implements Runnable {
    /**
     * Path opened with FileInputStream; a missing or unreadable file ends in the IOException
     * branch and is reported as a failure.
     */
    public String imagePath;
    public int maxSize;
    public int targetHeight;
    /**
     * Formats to look for; null or empty means the union of DecodeFormats.primary and secondary,
     * and run stores that union back here.
     */
    public EnumSet formats;
    public HashMap hintMap;
    public MainActivityCallback callback;
    public Bitmap sourceBitmap;
    public MultiFormatReader reader;

    /** Converts ARGB pixels to a YUV 4:2:0 frame: a full luma plane followed by interleaved chroma. */
    public static byte[] rgbToYuv420(int width, int height, int[] pixels) {
        int frameSize = width * height;
        // Room for width*height luma bytes plus one U,V pair per 2x2 block. With an odd width or
        // height the last chroma writes run past the end, so callers pass even sizes.
        byte[] yuv = new byte[(frameSize * 3) / 2];
        for (int j = 0; j < height; j++) {
            for (int i = 0; i < width; i++) {
                int index = (j * width) + i;
                int p = pixels[index];
                int r = (p >> 16) & 255;
                int g = (p >> 8) & 255;
                int b = p & 255;
                int writeIndex = index;
                // Integer BT.601 weights. White gives (56100+128)>>8, which is 219, plus 16, so
                // 235, and black gives 16. U and V come out as 128 for any grey, since their
                // weights sum to zero.
                int yVal = ((((r * 66) + ((g * 129) + (b * 25))) + 128) >> 8) + 16;
                int uVal = (((((b * 112) + ((-38) * r)) - (g * 74)) + 128) >> 8) + 128;
                int vVal = (((((r * 112) - (b * 18)) - (g * 94)) + 128) >> 8) + 128;
                // Clamp before narrowing to byte; values above 127 are stored as negative bytes
                // and must be read back masked with 255.
                if (yVal < 16) {
                    yVal = 16;
                } else if (yVal > 255) {
                    yVal = 255;
                }
                if (uVal < 0) {
                    uVal = 0;
                } else if (uVal > 255) {
                    uVal = 255;
                }
                if (vVal < 0) {
                    vVal = 0;
                } else if (vVal > 255) {
                    vVal = 255;
                }
                yuv[writeIndex] = (byte) yVal;
                // Each 2x2 block shares one U,V pair, and all four pixels write it, so the pixel
                // at odd i and odd j wins. PlanarYUVLuminanceSource reads only the luma plane.
                int uvIndex = frameSize + ((j >> 1) * width) + (i & -2);
                yuv[uvIndex] = (byte) uVal;
                yuv[uvIndex + 1] = (byte) vVal;
            }
        }
        return yuv;
    }

    @Override
    public final void run() {
        MainActivityCallback cb;

        cb = callback;
        boolean success = false;
        Result result = null;
        FileInputStream fis = null;
        try {

            // Reader and hints are rebuilt on every run, so nothing from an earlier image carries
            // over.
            hintMap = new HashMap();
            reader = new MultiFormatReader();
            EnumSet enumSet = formats;
            if (enumSet == null || enumSet.isEmpty()) {
                formats = EnumSet.noneOf(BarcodeFormat.class);
                formats.addAll(DecodeFormats.primary);
                formats.addAll(DecodeFormats.secondary);
            }
            // The reader's only hint is the list of possible formats.
            hintMap.put((Object) DecodeHintType.POSSIBLE_FORMATS, (Object) formats);
            reader.setHints(hintMap);

            fis = new FileInputStream(imagePath);
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Bounds-only pass: it fills outWidth and outHeight without allocating pixels.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFileDescriptor(fis.getFD(), null, options);

            int originalWidth = options.outWidth;
            int originalHeight = options.outHeight;
            // Height over width, e.g. 1920/1080 ≈ 1.78 for a portrait photo.
            double ratio = (originalHeight * 1.0) / (originalWidth * 1.0);
            maxSize = 360;
            targetHeight = (int) Math.floor(maxSize * ratio);
            // Halves the width budget until the target height fits in 540. With 1080x1920, 360
            // gives 640, so the loop drops to 180, which gives 320.
            while (targetHeight > 540) {
                maxSize /= 2;
                targetHeight = (int) Math.floor(maxSize * ratio);
            }
            int sample = 1;
            // The sample divides the shorter side by its target. In the portrait example that is
            // ceil(1080/180) = 6. For a landscape 1920x1080, the ratio is 0.5625, the target
            // height is 202 and the sample is ceil(1080/202) = 6.
            if (originalHeight > targetHeight || originalWidth > maxSize) {
                sample = (originalWidth > originalHeight) ? (int) Math.ceil((float) originalHeight / targetHeight) : (int) Math.ceil((float) originalWidth / maxSize);
            }
            options.inSampleSize = sample;
            // RGB_565 uses two bytes per pixel and has no alpha, so getPixels later returns opaque
            // values.
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            options.inJustDecodeBounds = false;
            // Second pass on the same descriptor, this time allocating pixels at the chosen sample
            // size.
            sourceBitmap = BitmapFactory.decodeFileDescriptor(fis.getFD(), null, options);
            if (sourceBitmap == null) {
                // Not a picture BitmapFactory can read: reported like one without a code.
                throw new IOException("not a picture: " + imagePath);
            }
            // Square of side max(targetHeight, maxSize) rounded up to even (the YUV frame needs it), 540
            // in that example; the image is drawn unscaled at the top-left, so anything beyond is cut off.
            Bitmap scaled = Bitmap.createBitmap((Math.max(targetHeight, maxSize) + 1) & -2, (Math.max(targetHeight, maxSize) + 1) & -2, Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(scaled);
            canvas.drawBitmap(sourceBitmap, 0.0f, 0.0f, null);
            canvas.save();
            canvas.restore();
            int w = scaled.getWidth();
            int h = scaled.getHeight();
            int[] pixels = new int[w * h];
            scaled.getPixels(pixels, 0, w, 0, 0, w, h);
            byte[] yuv = rgbToYuv420(w, h, pixels);
            // Whole frame as the crop, not mirrored; only its leading width*height luma bytes are
            // used.
            PlanarYUVLuminanceSource ps = new PlanarYUVLuminanceSource(yuv, w, h, 0, 0, w, h, false);
            HybridBinarizer pair = new HybridBinarizer(ps);
            BinaryBitmap binBitmap = new BinaryBitmap(pair);
            MultiFormatReader mr = reader;
            // Closed before decoding; the finally block closes it again, which FileInputStream
            // treats as a no-op.
            fis.close();
            // A NotFoundException skips the success flag and the recycle below and leads to the
            // thresholded retry.
            result = mr.decodeWithState(binBitmap);
            success = true;
            // Only the square is recycled; sourceBitmap stays for a possible second pass.
            scaled.recycle();
        } catch (NotFoundException e) {
            // Nothing found on the plain image: retry below on a thresholded copy.
        } catch (IOException | IndexOutOfBoundsException e) {
            // Unreadable pictures and out-of-range pixel reads are both reported as failure with a
            // null result, and no retry is made.
            e.printStackTrace();
            cb.onScanResult(success, result);
            return;
        } catch (Throwable e) {
            // Any other throwable, including other ZXing reader exceptions, is reported as failure
            // first and then rethrown.
            cb.onScanResult(success, result);
            throw e;
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException ignored) {
                }
            }
        }
        // Reached only after success or a NotFoundException; the other branches have already
        // reported.
        if (success) {
            cb.onScanResult(true, result);
            return;
        }
        try {
            // Non-null here, because a NotFoundException can only occur after the null check on
            // the decoded bitmap.
            Bitmap src = sourceBitmap;
            int origW = src.getWidth();
            int origH = src.getHeight();
            int w = src.getWidth();
            int h = src.getHeight();
            int[] pixels = new int[w * h];
            src.getPixels(pixels, 0, w, 0, 0, w, h);

            // Keep only pure white pixels white, turn everything else black.
            for (int i = 0; i < h; i++) {
                for (int j = 0; j < w; j++) {
                    int index = (i * w) + j;
                    int p = pixels[index];
                    // Arithmetic shift: an opaque pixel gives -1, and shifting that left by 24
                    // restores 0xFF000000.
                    int a = (p & (-16777216)) >> 24;
                    // Each channel becomes 255 only when it is above 240; exactly 240 also gives
                    // 0.
                    int r = ((p & 16711680) >> 16) > 240 ? 255 : (((p & 16711680) >> 16) < 240 ? 0 : 0);
                    int g = ((p & 65280) >> 8) > 240 ? 255 : (((p & 65280) >> 8) < 240 ? 0 : 0);
                    int b = (p & 255) > 240 ? 255 : ((p & 255) < 240 ? 0 : 0);
                    int includeA = ((a << 24) | (r << 16)) | (g << 8);
                    includeA |= b;
                    // Only an opaque pixel with all three channels above 240 gives -1, opaque
                    // white. For example, (250,245,241) stays white, while (250,245,240) becomes
                    // 0xFF000000, opaque black.
                    if (includeA == -1) {
                        pixels[index] = -1;
                    } else {
                        pixels[index] = -16777216;
                    }
                }
            }
            Bitmap bmp32 = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            bmp32.setPixels(pixels, 0, w, 0, 0, w, h);
            // Asks for the source's own size, so the thumbnail keeps the dimensions of the
            // thresholded bitmap.
            Bitmap thumb = ThumbnailUtils.extractThumbnail(bmp32, origW, origH);
            // Same even-sided square as the first pass, sized from the maxSize and targetHeight
            // that the first pass left behind.
            Bitmap scaled = Bitmap.createBitmap((Math.max(targetHeight, maxSize) + 1) & -2, (Math.max(targetHeight, maxSize) + 1) & -2, Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(scaled);
            canvas.drawBitmap(thumb, 0.0f, 0.0f, null);
            canvas.save();
            canvas.restore();
            int W = scaled.getWidth();
            int H = scaled.getHeight();
            int[] pixels2 = new int[W * H];
            scaled.getPixels(pixels2, 0, W, 0, 0, W, H);
            byte[] yuv = rgbToYuv420(W, H, pixels2);
            PlanarYUVLuminanceSource ps = new PlanarYUVLuminanceSource(yuv, W, H, 0, 0, W, H, false);
            HybridBinarizer pair = new HybridBinarizer(ps);
            BinaryBitmap binBitmap = new BinaryBitmap(pair);
            MultiFormatReader mr = reader;

            // Not found leaves success false; any other throwable goes to the outer catch, which
            // reports and rethrows.
            try {
                result = mr.decodeWithState(binBitmap);
                success = true;
            } catch (NotFoundException e3) {
                e3.printStackTrace();
            }

        } catch (Throwable e) {
            cb.onScanResult(success, result);
            throw e;
        }
        // Single report for the retry, whether or not it found anything.
        cb.onScanResult(success, result);

    }

}
