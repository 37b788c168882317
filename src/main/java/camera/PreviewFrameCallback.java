/*
 * Receives each preview frame. A throttled brightness check shows or hides a flash hint in
 * ScanFragment. The frame then goes to DecodeHandler as one message, every other frame rotated,
 * after which the handler is cleared until requestPreviewFrame sets it again.
 */
package camera;

import android.graphics.Point;
import android.hardware.Camera;
import android.os.Message;

import barcode.DecodeHandler;
import com.tech.qr.scan.ScanFragment;

public final class PreviewFrameCallback implements Camera.PreviewCallback {

    public final CameraConfiguration configuration;
    public final CameraManager manager;
    public DecodeHandler handler;
    public int messageId;
    
    public PreviewFrameCallback(CameraConfiguration configuration, CameraManager manager) {
        this.configuration = configuration;
        this.manager = manager;
    }

    /**
     * Starting at construction time delays the first brightness sample by 300 ms.
     */
    public long lastFrameTime = System.currentTimeMillis();
    public int frameIndex = 0;
    /**
     * Starting at 255 means four dark samples are needed before the hint can appear.
     */
    public final long[] brightnessHistory = {255, 255, 255, 255};
    public final int frameIntervalMs = 300;
    public final int brightnessThreshold = 70;

    public boolean enabled = true;
    public boolean rotatePreview = false;

    @Override
    public final void onPreviewFrame(byte[] ar, Camera camera) {
        long now = System.currentTimeMillis();
        if (now - lastFrameTime > frameIntervalMs) {
            lastFrameTime = now;
            long l = camera.getParameters().getPreviewSize().width * camera.getParameters().getPreviewSize().height;
            // A 4:2:0 YUV frame holds l luma bytes plus l/2 chroma bytes; other lengths skip the
            // brightness check.
            float f0 = ar.length - (l * 1.5f);
            if (Math.abs(f0) < 0.00001F) {
                long sum = 0;
                // Every tenth luma byte is averaged, e.g. 207,360 samples for 1920x1080.
                for (int i = 0; i < l; i += 10) {
                    sum += ar[i] & 0xFF;
                }
                long avg = sum / (l / 10);
                frameIndex = frameIndex % brightnessHistory.length;
                brightnessHistory[frameIndex] = avg;
                frameIndex++;

                // This stays true only when all four stored averages are at most 70, and true
                // shows the hint.
                boolean cancelFlash = true;
                for (int i = 0; i < brightnessHistory.length; i++) {
                    if (brightnessHistory[i] > brightnessThreshold) {
                        cancelFlash = false;
                        break;
                    }
                }
            
                ScanFragment scanFragment = this.manager.scanFragment;
                if (scanFragment != null && !scanFragment.flashOn) {
                    if (scanFragment.flashIcon.getAnimation() == null && cancelFlash) {
                        // 0 is View.VISIBLE and 8 is View.GONE; nothing changes while flashOn is
                        // set.
                        scanFragment.flashLayout.setVisibility(0);
                        scanFragment.flashIcon.startAnimation(scanFragment.blinkAnimation);
                    } else if (!cancelFlash && !scanFragment.flashOn) {
                        scanFragment.flashIcon.clearAnimation();
                        scanFragment.flashLayout.setVisibility(8);
                    }
                }
            }
        } 
        // Brightness sampling runs even when forwarding is disabled.
        if (!enabled) return;
        Point finalPoint = this.configuration.cameraResolution;
        if (finalPoint == null || handler == null) return;
        int wat = this.messageId;
        int first = finalPoint.x;
        int second = finalPoint.y;
        byte[] arr = ar;
        // Luma is turned a quarter turn counter-clockwise: output row k is source column first-1-k
        // read downward. The chroma rows after offset n are then moved two bytes at a time, so
        // each interleaved pair stays together.
        if (rotatePreview) {
            arr = new byte[ar.length];
            int n;
            int i;
            int j;
            int k;
            if (first == 0 && second == 0) {
                n = 0;
                i = 0;
            } else {
                n = first * second;
                i = second >> 1;
            }
            int l = 0;
            for (k = 0; k < first; k ++) {
                int m = first - 1;
                for (j = 0; j < second; j ++) {
                    arr[l] = ar[m - k];
                    l ++;
                    m = m + first;
                }
            }
            for (k = 0; k < first; k = k + 2) {
                j = (n + first) - 1;
                for (int m = 0; m < i; m ++) {
                    arr[l] = ar[j - k - 1];
                    arr[l + 1] = ar[j - k];
                    l = l + 2;
                    j = j + first;
                }
            }
        }
        // A rotated frame is second wide and first high.
        Message msg = rotatePreview ? handler.obtainMessage(wat, second, first, arr) : handler.obtainMessage(wat, first, second, arr);
        // Alternating lets buildLuminanceSource receive both orientations and tell them apart by
        // size.
        rotatePreview = !rotatePreview;
        msg.sendToTarget();
        // Clearing the handler limits each requestPreviewFrame to one message.
        handler = null;
    }
}
