/*
 * Decodes camera preview frames on the thread that owns this Handler, using a MultiFormatReader
 * configured once from the constructor's hints. Message 105 carries a YUV frame in obj, with width
 * in arg1 and height in arg2. The activity's CameraManager turns the frame into a luminance source
 * for decoding. If that fails, the frame is converted to RGB, thresholded to black and white at
 * 130 per channel, converted back to YUV and decoded again. A result is posted to the activity's
 * CaptureHandler as message 101, with a JPEG thumbnail and a scale factor in its Bundle; no result
 * is posted as 102. Message 106 clears running and quits the looper, after which every message is
 * ignored.
 */
package barcode;

import capture.CaptureHandler;

import camera.CameraManager;

import capture.RetrofitBuilder;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.io.ByteArrayOutputStream;
import java.util.EnumMap;

public final class DecodeHandler extends Handler {
    public final MultiFormatReader reader = new MultiFormatReader();
    public final RetrofitBuilder captureActivity;
    public boolean running = true;

    public DecodeHandler(RetrofitBuilder activity, EnumMap hints) {
        // Hints are applied once here; every decodeWithState on this reader reuses them.
        reader.setHints(hints);
        this.captureActivity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        if (msg == null || !this.running) {
            return;
        }
        switch (msg.what) {
            // Decode one preview frame.
            case 105: {
                byte[] imageData = (byte[]) msg.obj;
                int width = msg.arg1;
                int height = msg.arg2;
                MultiFormatReader formatReader = this.reader;
                // Copy taken before the first decode; only the retry reads it, while the first
                // decode gets the original array.
                byte[] imageCopy = new byte[imageData.length];
                System.arraycopy(imageData, 0, imageCopy, 0, imageData.length);
                Result scanResult = null;
                System.nanoTime();
                RetrofitBuilder retrofitBuilder = this.captureActivity;
                CameraManager cameraManager = (CameraManager) retrofitBuilder.cameraManager;
                // A null source skips both decode attempts, so the frame ends up posted as 102
                // when a handler exists.
                PlanarYUVLuminanceSource luminanceSource = cameraManager.buildLuminanceSource(imageData, width, height);
                if (luminanceSource != null) {
                    BinaryBitmap builtBinBitmap = new BinaryBitmap(new HybridBinarizer(luminanceSource));
                    try {
                        try {
                            // Any ReaderException, whether not found, checksum or format, switches
                            // to the retry.
                            scanResult = formatReader.decodeWithState(builtBinBitmap);
                        } catch (ReaderException e) {
                            // Not found: binarize the frame and try once more.
                            int totalPixels = width * height;
                            int[] invertedImage = new int[totalPixels];
                            for (int posY = 0; posY < height; posY++) {
                                for (int posX = 0; posX < width; posX++) {
                                    int index = (posY * width) + posX;
                                    int pixel = imageCopy[index] & 255;
                                    // Chroma pair of this pixel's 2x2 block, read as u then v; the
                                    // frame must hold width*height*3/2 bytes.
                                    int uvIndex = totalPixels + ((posY >> 1) * width) + (posX & (-2));
                                    int u = imageCopy[uvIndex] & 255;
                                    int v = imageCopy[uvIndex + 1] & 255;
                                    // Luma below 16 is raised to 16 so that yScaled is never
                                    // negative.
                                    if (pixel < 16) {
                                        pixel = 16;
                                    }
                                    float yScaled = (pixel - 16) * 1.164f;
                                    // BT.601 inverse. For a neutral grey with u = v = 128, R = G =
                                    // B = round(1.164*(Y-16)).
                                    int R = Math.round((1.596f * (v - 128)) + yScaled);
                                    int G = Math.round((yScaled - (0.813f * (v - 128))) - (0.391f * (u - 128)));
                                    int B = Math.round(((u - 128) * 2.018f) + yScaled);
                                    int pixelValue = -16777216;
                                    int R2 = R < 0 ? 0 : R > 255 ? 255 : R;
                                    int G2 = G < 0 ? 0 : G > 255 ? 255 : G;
                                    int B2 = B < 0 ? 0 : B > 255 ? 255 : B;
                                    // Blue is packed into bits 16-23 and red into bits 0-7. The
                                    // back-conversion reads from the same places, so red2 later
                                    // holds B and blue2 holds R.
                                    pixelValue += B2 << 16;
                                    invertedImage[index] = pixelValue + (G2 << 8) + R2;
                                }
                            }
                            for (int posY = 0; posY < height; posY++) {
                                for (int posX = 0; posX < width; posX++) {
                                    int rgb = invertedImage[(posY * width) + posX];
                                    int alpha = (rgb & (-16777216)) >> 24;
                                    // A channel becomes 255 only above 130. A neutral grey at
                                    // Y=128 gives round(130.37) = 130 and turns black, while Y=129
                                    // gives round(131.53) = 132 and turns white.
                                    int red = ((rgb & 16711680) >> 16) > 130 ? 255 : ((rgb & 16711680) >> 16) < 130 ? 0 : 0;
                                    int green = ((rgb & 65280) >> 8) > 130 ? 255 : ((rgb & 65280) >> 8) < 130 ? 0 : 0;
                                    int blue = (rgb & 255) > 130 ? 255 : ((rgb & 255) < 130 ? 0 : 0);
                                    rgb = (alpha << 24) | (red << 16) | (green << 8) | blue;
                                    // The value is -1, opaque white, only when alpha is 0xFF and
                                    // all three channels exceeded 130; everything else becomes
                                    // 0xFF000000, opaque black.
                                    if (rgb == -1) {
                                        rgb = -1;
                                    } else {
                                        rgb = -16777216;
                                    }
                                    invertedImage[(width * posY) + posX] = rgb;
                                }
                            }
                            byte[] output = new byte[(totalPixels * 3) / 2];
                            for (int posY = 0; posY < height; posY++) {
                                for (int posX = 0; posX < width; posX++) {
                                    int index = (posY * width) + posX;
                                    int rgb = invertedImage[index];
                                    int blue2 = rgb & 255;
                                    int green2 = (rgb >> 8) & 255;
                                    int red2 = (rgb >> 16) & 255;
                                    // Since red2 holds B and blue2 holds R, the weights are 66 for
                                    // R, 129 for G and 25 for B. Only black or white remain, so
                                    // luma is 16 or 235 and chroma is always 128.
                                    int luma = ((((25 * red2) + ((129 * green2) + (66 * blue2))) + 128) >> 8) + 16;
                                    int cb = (((112 * red2) + (((-38) * blue2) - (74 * green2)) + 128) >> 8) + 128;
                                    int cr = (((((112 * blue2) - (94 * green2)) - (18 * red2)) + 128) >> 8) + 128;
                                    if (luma < 16) {
                                        luma = 16;
                                    } else if (luma > 255) {
                                        luma = 255;
                                    }
                                    if (cb < 0) {
                                        cb = 0;
                                    } else if (cb > 255) {
                                        cb = 255;
                                    }
                                    if (cr < 0) {
                                        cr = 0;
                                    } else if (cr > 255) {
                                        cr = 255;
                                    }
                                    output[index] = (byte) luma;
                                    int uvIndex = totalPixels + ((posY >> 1) * width) + (posX & (-2));
                                    output[uvIndex] = (byte) cb;
                                    output[uvIndex + 1] = (byte) cr;
                                }
                            }

                            // Built from the binarized frame at the same size. It replaces
                            // luminanceSource, so a success on the retry thumbnails the binarized
                            // frame.
                            luminanceSource = ((CameraManager) captureActivity.cameraManager).buildLuminanceSource(output, width, height);
                            if (luminanceSource != null) {
                                BinaryBitmap binBitmap = new BinaryBitmap(new HybridBinarizer(luminanceSource));
                                try {
                                    scanResult = formatReader.decodeWithState(binBitmap);
                                } catch (ReaderException notFound) {
                                }
                            }
                        }
                    } finally {
                        // Runs whether the decode returned or threw, so each frame starts from a
                        // reset reader.
                        formatReader.reset();
                    }
                }
                RetrofitBuilder retrofitBuilder2 = this.captureActivity;
                // Read afresh for each frame; if it is null, the outcome is dropped and nothing is
                // posted.
                CaptureHandler handler = (CaptureHandler) retrofitBuilder2.handler;
                if (scanResult != null) {
                    System.nanoTime();
                    if (handler != null) {
                        Message obtain = Message.obtain(handler, 101, scanResult);
                        Bundle bundle = new Bundle();
                        // The thumbnail is half the source's width and height.
                        int thumbWidth = luminanceSource.getThumbnailWidth();
                        int thumbHeight = luminanceSource.getThumbnailHeight();
                        // Every second luma byte of every second row, as opaque grey pixels.
                        int[] pixels = luminanceSource.renderThumbnail();
                        Bitmap bitmap = Bitmap.createBitmap(pixels, 0, thumbWidth, thumbWidth, thumbHeight, Bitmap.Config.ARGB_8888);
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        // JPEG at quality 50, stored under barcode_bitmap.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 50, baos);
                        byte[] bitmapByte = baos.toByteArray();
                        bundle.putByteArray("barcode_bitmap", bitmapByte);
                        // Thumbnail width over source width; for example, a 600-wide source gives
                        // 300/600 = 0.5.
                        bundle.putFloat("barcode_scaled_factor", (float) thumbWidth / luminanceSource.getWidth());
                        obtain.setData(bundle);
                        obtain.sendToTarget();
                        return;
                    }
                    return;
                } else if (handler != null) {
                    // 102 carries no payload; it only says that this frame gave no result.
                    Message.obtain(handler, 102).sendToTarget();
                    return;
                } else {
                    return;
                }
            }
            // Stop decoding and quit this thread's looper.
            case 106: {
                // Once this is false, the check at the top ignores every later message.
                this.running = false;
                // handleMessage runs on the decode thread, so this quits that thread's looper and
                // lets Looper.loop in DecodeThread.run return.
                Looper.myLooper().quit();
                return;
            }
            default:
                return;
        }
    }
}
