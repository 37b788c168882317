/*
 * Owns the scanning camera's lifecycle and crops preview frames for decoding. openAndConfigure
 * opens the camera through ScanHelper once, initializes CameraConfiguration once, binds the
 * preview texture and applies parameters, retrying in safe mode on failure. startPreview2 and
 * stopPreview2 start and stop the preview together with an AutoFocusManager. requestPreviewFrame
 * arms PreviewFrameCallback for a single frame. buildLuminanceSource maps the scan area onto that
 * frame, whether it arrives rotated or not.
 */
package camera;

import com.google.zxing.PlanarYUVLuminanceSource;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;

import app.scan.ScanHelper;
import barcode.DecodeHandler;
import com.qr.core.CameraPreview;
import com.tech.qr.scan.ScanFragment;
import com.tech.qr.scan.view.ScanView;
import holder.CameraHolder;

import java.io.IOException;

final public class CameraManager {

    public final CameraConfiguration configuration;
    public final PreviewFrameCallback previewCallback;
    public AutoFocusManager autoFocusManager;
    public boolean initialized;
    public boolean previewing;
    public Rect framingRect;
    public CameraHolder cameraHolder;

    public CameraManager(Context context) {
        configuration = new CameraConfiguration(context);
        previewCallback = new PreviewFrameCallback(configuration, this);
    }

    public ScanFragment scanFragment;
    public ScanView scanView;
    /**
     * The crop comes from the visible scanView location if there is one, otherwise from the
     * framing rect. The result is clipped to the frame, and null is returned when no region
     * overlaps it.
     */
    public final PlanarYUVLuminanceSource buildLuminanceSource(byte[] data, int width, int height) {
        Rect rect = null;
        if (this.scanView != null && this.scanView.location != null) {
            int visibility = this.scanView.getVisibility();
            if (visibility == 0) {
                rect = new Rect(this.scanView.location);
                Point res = this.configuration.cameraResolution;
                // Frame size equal to cameraResolution as-is marks the unrotated frame; a square
                // resolution cannot tell the two apart, so it counts as rotated.
                boolean unrotated = res != null && res.x != res.y && width == res.x && height == res.y;
                // Map the view rect onto the rotated frame, upright like the view: its height over view height
                float scale = (unrotated ? width : height) * 1.0F / this.scanView.getMeasuredHeight();
                // The center and half-sizes are scaled rather than the edges. Example: a rotated
                // 1080x1920 frame under a view 2340 high gives scale 1920 / 2340 = 0.82.
                float centerX = rect.exactCenterX() * scale;
                float centerY = rect.exactCenterY() * scale;
                float halfWidth = rect.width() / 2.0F * scale;
                float halfHeight = rect.height() / 2.0F * scale;
                rect.left = (int) (centerX - halfWidth);
                rect.right = (int) (centerX + halfWidth);
                rect.top = (int) (centerY - halfHeight);
                rect.bottom = (int) (centerY + halfHeight);
                // An unrotated frame (PreviewFrameCallback) lies on its side: turn the crop back into it.
                if (unrotated) {
                    // Example with width 1920: crop (100, 200, 500, 600) becomes (1320, 100, 1720,
                    // 500).
                    rect = new Rect(width - rect.bottom, rect.left, width - rect.top, rect.right);
                }
            }
        }

        // Geometry rect
        if (rect == null) {
            Rect gr = null;
            synchronized (this) {
                // The framing rect is cached only when both resolutions are known; otherwise it is
                // recomputed on the next call. Multiplying before dividing keeps integer
                // precision, e.g. right 1080 * 1920 / 1080 = 1920.
                if (this.framingRect == null) {
                    Rect rr = this.getFullFramingRect();
                    if (rr != null) {
                        gr = new Rect(rr);
                        CameraConfiguration cc = this.configuration;
                        Point cr = cc.cameraResolution;
                        Point sr = cc.screenResolution;
                        if (cr != null && sr != null) {
                            gr.left = (gr.left * cr.x / sr.x);
                            gr.right = (gr.right * cr.x / sr.x);
                            gr.top = (gr.top * cr.y / sr.y);
                            gr.bottom = (gr.bottom * cr.y / sr.y);
                            this.framingRect = gr;
                        }
                    }
                }
                gr = this.framingRect;
            }
            rect = gr;
            // Null here means no camera or no screen size yet.
            if (gr == null) return null;
            // A rotated frame (PreviewFrameCallback) is the camera's height wide: turn the crop with it.
            Point cr = this.configuration.cameraResolution;
            if (cr != null && cr.x != cr.y && width == cr.y && height == cr.x) {
                // Example with height 1920 and cached rect (0, 0, 1920, 1080): the crop becomes
                // (0, 0, 1080, 1920).
                rect = new Rect(gr.top, height - gr.right, gr.bottom, height - gr.left);
            }
        }
        // The crop must lie inside the frame.
        rect = new Rect(rect);
        if (!rect.intersect(0, 0, width, height)) return null;
        return new PlanarYUVLuminanceSource(
           data,           width, height,
           rect.left,      rect.top,
           rect.width(),   rect.height(), false);
    }

    public final synchronized Rect getFullFramingRect() {
        // The full-screen rect is built once and then reused.
        if (this.fullFramingRect == null) {
            if (this.cameraHolder == null || this.configuration.screenResolution == null) return null;
            Point wow = this.configuration.screenResolution;
            int width = wow.x;
            int height = wow.y;
            this.fullFramingRect = new Rect(0, 0, width, height);
        }
        return this.fullFramingRect;
    }

    public Rect fullFramingRect;

    public final synchronized void openAndConfigure(CameraPreview cameraPreview) throws IOException {
        CameraHolder cameraHolder = this.cameraHolder;
        if (cameraHolder == null) {
            // The camera is opened once per manager and reused by later calls.
            cameraHolder = ScanHelper.openCamera();
            if (cameraHolder == null) {
                throw new IOException("Camera.open() failed to return object from driver");
            }
            this.cameraHolder = cameraHolder;
        }
        final Camera camera = cameraHolder.camera;
        // Geometry is computed only on the first open.
        if (!this.initialized) {
            this.initialized = true;
            this.configuration.initialize(cameraHolder);
        }
        camera.setPreviewTexture(cameraPreview.getSurfaceTexture());
        
        Camera.Parameters parameters = camera.getParameters();
        String flat;
        if (parameters == null) {
            flat = null;
        } else {
            // This snapshot lets the failure path restore the driver's own settings before
            // retrying.
            flat = parameters.flatten();
        }
        try {
            this.configuration.setDesiredParameters(cameraHolder, cameraPreview, false);
        } catch (RuntimeException re) {
            // With no snapshot there is no retry. A second failure is swallowed, leaving the
            // camera with whatever settings it holds.
            if (flat != null) {
                parameters = camera.getParameters();
                parameters.unflatten(flat);
                try {
                    camera.setParameters(parameters);
                    this.configuration.setDesiredParameters(cameraHolder, cameraPreview, true);
                } catch (RuntimeException re2) {
                }
            }
        }
    }

    public final synchronized void requestPreviewFrame(DecodeHandler handler) {
        CameraHolder cameraHolder = this.cameraHolder;
        if (cameraHolder == null) return;
        PreviewFrameCallback previewCallback = this.previewCallback;
        previewCallback.handler = handler;
        // The callback puts this id on the message it sends to the handler.
        int messageId = 105;
        previewCallback.messageId = messageId;
        // A one-shot callback fires for a single frame, so each decode round must call this again.
        cameraHolder.camera.setOneShotPreviewCallback(previewCallback);
    }

    public final synchronized void startPreview2() {
        CameraHolder cameraHolder = this.cameraHolder;
        if (cameraHolder == null) return;
        // The guard stops a second start, which would also create a second AutoFocusManager.
        if (this.previewing) return;
        Camera camera = cameraHolder.camera;
        camera.startPreview();
        this.previewing = true;
        // autoFocus is only valid while preview runs, so the manager starts after startPreview.
        this.autoFocusManager = new AutoFocusManager(cameraHolder.camera);
    }

    public final synchronized void stopPreview2() {
        // Autofocus is stopped before the preview, so no focus request follows a stopped preview.
        if (this.autoFocusManager != null) {
            this.autoFocusManager.stop();
            this.autoFocusManager = null;
        }
        CameraHolder cameraHolder = this.cameraHolder;
        if (cameraHolder == null) return;
        if (this.previewing) {
            cameraHolder.camera.stopPreview();
            this.previewing = false;
        }
    }
}
