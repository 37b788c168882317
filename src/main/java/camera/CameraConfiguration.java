/*
 * Derives preview geometry and applies capture settings for scanning. initialize must run first:
 * it computes displayOrientation from the display rotation and the holder's sensor orientation,
 * reads the screen size, and picks preview sizes via CameraParams. setDesiredParameters then
 * pushes flash, focus, scene, stabilization, focus and metering areas, preview size and
 * orientation to the camera. It also scales the CameraPreview with a matrix so the image fills it,
 * and finally adopts the preview size the driver actually kept. CameraManager and
 * PreviewFrameCallback read cameraResolution and screenResolution from here.
 */
package camera;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import com.qr.core.CameraPreview;

import holder.CameraHolder;
import camerautils.CameraParams;

import java.util.Collections;
import java.util.List;

public final class CameraConfiguration {

    public final Context context;
    public Point screenResolution;
    public Point cameraResolution;
    public Point bestPreviewSize;
    public Point previewResolution;
    public int displayOrientation;

    public CameraConfiguration(Context context) {
        this.context = context;
    }

    public final void initialize(CameraHolder cameraHolder) {
        Camera.Parameters parameters = cameraHolder.camera.getParameters();
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = manager.getDefaultDisplay();
        // getRotation yields 0 to 3, which the cases turn into degrees.
        int displayRotation = display.getRotation();
        int deviceRotation = 0;
        switch (displayRotation) {
        case 0:
          deviceRotation = 0;
          break;
        case 1:
          deviceRotation = 90;
          break;
        case 2:
          deviceRotation = 180;
          break;
        case 3:
          deviceRotation = 270;
          break;
        default:
          // Any other value is taken as degrees when it is a multiple of 90, e.g. -90 gives (360 -
          // 90) % 360 = 270; anything else throws.
          if (displayRotation % 90 == 0) {
              deviceRotation = (360 + displayRotation) % 360;
          } else {
              throw new IllegalArgumentException("Bad rotation: " + displayRotation);
          }
        }
        int cameraRotation = cameraHolder.orientation;
        // With facing equal to 2 the sensor orientation is mirrored, e.g. 90 becomes 270.
        if (cameraHolder.facing == 2) {
            cameraRotation = (360 - cameraRotation) % 360;
        }
        // Adding 360 keeps the result non-negative: sensor 90 with device 270 gives (360 - 180) %
        // 360 = 180; sensor 90 with device 0 gives 90.
        displayOrientation = (360 + (cameraRotation - deviceRotation)) % 360;

        Point theScreenResolution = new Point();
        display.getSize(theScreenResolution);
        screenResolution = theScreenResolution;

        // This local shadows the field; both picks below use the same parameters and the field's
        // screen size, and bestPreviewSize is the point setDesiredParameters later updates in
        // place.
        Point screenResolution;
        cameraResolution = CameraParams.findBestPreviewSize(parameters, this.screenResolution);
        screenResolution = CameraParams.findBestPreviewSize(parameters, this.screenResolution);
        bestPreviewSize = screenResolution;

        // x and y are only compared for portrait versus landscape. When the screen and the preview
        // differ, previewResolution is the swapped size, e.g. screen 1080x1920 with preview
        // 1920x1080 gives 1080x1920.
        int screenHeight = this.screenResolution.x,
        screenWidth = this.screenResolution.y;
        int bestHeight = this.bestPreviewSize.x,
            bestWidth = this.bestPreviewSize.y;
        boolean twoScreens = screenHeight < screenWidth;
        boolean twoSizes = bestHeight < bestWidth;
        if (twoScreens == twoSizes) {
            previewResolution = bestPreviewSize;
        } else {
            previewResolution = new Point(bestPreviewSize.y, bestPreviewSize.x);
        }
    }

    public final void setDesiredParameters(CameraHolder cameraHolder, CameraPreview cameraPreview, boolean safeMode) {
        Camera camera = cameraHolder.camera;
        Camera.Parameters parameters = camera.getParameters();
        // Without parameters nothing is applied, including preview size, orientation and the
        // preview transform.
        if (parameters == null) return;
        parameters.flatten();
        // A null result from findValue leaves that setting as it is.
        String flashMode = CameraParams.findValue(
            "flash mode",
            parameters.getSupportedFlashModes(),
            Camera.Parameters.FLASH_MODE_OFF
        );
        if (flashMode != null) {
            if (flashMode.equals(parameters.getFlashMode())) {
                Log.i("CameraConfiguration", "Flash mode already set to " + flashMode);
            } else {
                Log.i("CameraConfiguration", "Setting flash mode to " + flashMode);
                parameters.setFlashMode(flashMode);
            }
        }

        List<String> modes = parameters.getSupportedFocusModes();
        String focusMode = null;
        // Safe mode offers only plain auto; otherwise continuous picture, continuous video and
        // auto are all candidates.
        if (!safeMode) {
            focusMode = CameraParams.findValue(
                    "focus mode",
                    modes,
                    Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE,
                    Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO,
                    Camera.Parameters.FOCUS_MODE_AUTO
            );
        } else {
            focusMode = CameraParams.findValue(
                    "focus mode",
                    modes,
                    Camera.Parameters.FOCUS_MODE_AUTO
            );
        }
        // Macro and EDOF are tried as a last resort, and only outside safe mode.
        if (!safeMode && focusMode == null) {
            focusMode = CameraParams.findValue(
                    "focus mode",
                    modes,
                    Camera.Parameters.FOCUS_MODE_MACRO,
                    Camera.Parameters.FOCUS_MODE_EDOF
            );
        }
        if (focusMode != null) {
            if (focusMode.equals(parameters.getFocusMode())) {
                Log.i("CameraConfiguration", "Focus mode already set to " + focusMode);
            } else {
                parameters.setFocusMode(focusMode);
            }
        }

        // Safe mode skips this whole block (scene mode, stabilization, areas, recording hint), so
        // a retry in safe mode asks the driver for less.
        if (!safeMode) {
            if (Camera.Parameters.SCENE_MODE_BARCODE.equals(parameters.getSceneMode())) {
                Log.i("CameraConfiguration", "Barcode scene mode already set");
            } else {
                String sceneMode = CameraParams.findValue(
                        "scene mode",
                        parameters.getSupportedSceneModes(),
                        Camera.Parameters.SCENE_MODE_BARCODE
                );
                if (sceneMode != null) {
                    parameters.setSceneMode(sceneMode);
                }
            }

            if (parameters.isVideoStabilizationSupported()) {
                if (parameters.getVideoStabilization()) {
                    Log.i("CameraConfiguration", "Video stabilization already enabled");
                } else {
                    Log.i("CameraConfiguration", "Enabling video stabilization...");
                    parameters.setVideoStabilization(true);
                }
            } else {
                Log.i("CameraConfiguration", "This device does not support video stabilization");
            }

            if (parameters.getMaxNumFocusAreas() > 0) {
                List<Camera.Area> oldFocusAreas = parameters.getFocusAreas();
                Log.i("CameraConfiguration", "Old focus areas: " + CameraParams.formatAreas(oldFocusAreas));

                // Camera.Area coordinates span -1000 to 1000 across the frame, so -400 to 400 is
                // the central 40% in each direction, with weight 1.
                List<Camera.Area> middleArea = Collections.singletonList(
                        new Camera.Area(new Rect(-400, -400, 400, 400), 1));
                Log.i("CameraConfiguration", "Setting focus area to : " + CameraParams.formatAreas(middleArea));
                parameters.setFocusAreas(middleArea);
            } else {
                Log.i("CameraConfiguration", "Device does not support focus areas");
            }
            if (parameters.getMaxNumMeteringAreas() > 0) {
                Log.i("CameraConfiguration", "Old metering areas: " + parameters.getMeteringAreas());
                List<Camera.Area> middleArea = Collections.singletonList(
                        new Camera.Area(new Rect(-400, -400, 400, 400), 1));
                Log.i("CameraConfiguration", "Setting metering area to : " + CameraParams.formatAreas(middleArea));
                parameters.setMeteringAreas(middleArea);
            } else {
                Log.i("CameraConfiguration", "Device does not support metering areas");
            }
            parameters.setRecordingHint(true);
        }
        // setParameters may throw RuntimeException; CameraManager catches it and retries in safe
        // mode.
        parameters.setPreviewSize(bestPreviewSize.x, bestPreviewSize.y);
        camera.setParameters(parameters);
        camera.setDisplayOrientation(displayOrientation);
        float scaleX, scaleY;
        float fillRatio;
        float yScale;
        // For 90 and 270 the preview is turned, so its x runs along the surface height. fillRatio
        // compares the preview's aspect ratio with the surface's, and the branch below uses its
        // reciprocal, so one axis is stretched by at least 1 and the other stays 1. The view is
        // overfilled rather than letterboxed. Example: preview 1920x1080 on a 1080x2340 surface
        // gives 1080 / (1920 * 1080 / 2340) = 1.219, so scaleX is 1.219 and scaleY is 1.
        if (displayOrientation == 90 || displayOrientation == 270) {
            scaleX = (float) bestPreviewSize.x;
            scaleY = (float) bestPreviewSize.y;
            fillRatio = scaleY / (scaleX * cameraPreview.surfaceWidth / cameraPreview.surfaceHeight);
            if (fillRatio < 1.0f) {
                yScale = scaleX / (scaleY * cameraPreview.surfaceHeight / cameraPreview.surfaceWidth);
                scaleY = yScale;
                scaleX = 1.0f;
            } else {
                scaleX = fillRatio;
                scaleY = 1.0f;
            }
        } else {
            // Unrotated preview: x and y swap roles, and the same fill rule follows.
            scaleX = (float) bestPreviewSize.y;
            scaleY = (float) bestPreviewSize.x;
            fillRatio = scaleY / (scaleX * cameraPreview.surfaceWidth / cameraPreview.surfaceHeight);
            if (fillRatio < 1.0f) {
                yScale = scaleX / (scaleY * cameraPreview.surfaceHeight / cameraPreview.surfaceWidth);
                scaleY = yScale;
                scaleX = 1.0f;
            } else {
                scaleX = fillRatio;
                scaleY = 1.0f;
            }
        }
        Matrix matrix = new Matrix();
        // setScale without a pivot scales about the top-left corner, so any overflow lies to the
        // right and bottom.
        matrix.setScale(scaleX, scaleY);
        cameraPreview.setTransform(matrix);
        // The driver may keep a different size than requested; bestPreviewSize is overwritten with
        // it, so later readers see the size actually in use.
        Camera.Size realPreviewSize = camera.getParameters().getPreviewSize();
        if (realPreviewSize != null &&
           (bestPreviewSize.x != realPreviewSize.width ||
            bestPreviewSize.y != realPreviewSize.height)) {
            int prevX = bestPreviewSize.x,
                prevY = bestPreviewSize.y,
                newX = realPreviewSize.width,
                newY = realPreviewSize.height;
            bestPreviewSize.x = newX;
            bestPreviewSize.y = newY;
        }
    }
}
