/*
 * Static helpers for camera setup: they pick the preview size closest in shape to the screen,
 * choose the first supported value from a preference list, and render focus or metering areas as
 * log text.
 */
package camerautils;

import android.graphics.Point;
import android.hardware.Camera;

import java.util.Collection;
import java.util.List;

/** Helpers for choosing camera parameters. */
public final class CameraParams {
    private static final int MIN_PREVIEW_PIXELS = 480 * 320;

    private CameraParams() {
    }

    /**
     * The supported preview size whose aspect ratio is nearest the screen's (both taken landscape),
     * larger first on a tie; sizes under 480x320 are skipped. Falls back to the current size.
     */
    public static Point findBestPreviewSize(Camera.Parameters parameters, Point screen) {
        Camera.Size current = parameters.getPreviewSize();
        // The fallback is the camera's current size, or the screen itself when the camera reports
        // none.
        Point fallback = current == null ? new Point(screen.x, screen.y) : new Point(current.width, current.height);
        List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
        if (sizes == null || sizes.isEmpty()) {
            return fallback;
        }
        int screenLong = Math.max(screen.x, screen.y);
        int screenShort = Math.min(screen.x, screen.y);
        // A zero short side gives a ratio of 0 instead of dividing by zero. Every size then
        // differs by its own ratio, so the squarest one wins.
        double screenRatio = screenShort == 0 ? 0 : (double) screenLong / screenShort;
        Camera.Size best = null;
        double bestDiff = Double.MAX_VALUE;
        for (Camera.Size size : sizes) {
            int pixels = size.width * size.height;
            // 640x480 is 307200 pixels and is kept; 320x240 is 76800, under 153600, and is
            // skipped.
            if (pixels < MIN_PREVIEW_PIXELS) {
                continue;
            }
            int longSide = Math.max(size.width, size.height);
            int shortSide = Math.min(size.width, size.height);
            // The screen's exact dimensions, in either orientation, return at once without looking
            // further.
            if (longSide == screenLong && shortSide == screenShort) {
                return new Point(size.width, size.height);
            }
            // For a 1920x1080 screen (ratio 1.777…), 1280x720 scores 0 and 1600x1200 scores about
            // 0.444.
            double diff = Math.abs((double) longSide / shortSide - screenRatio);
            // Ratios within 1e-6 count as a tie, and the larger size wins. On a 2560x1440 screen,
            // 1280x720 and 1920x1080 both score 0, so 1920x1080 is chosen.
            if (best == null || diff < bestDiff - 1e-6
                    || (Math.abs(diff - bestDiff) <= 1e-6 && pixels > best.width * best.height)) {
                best = size;
                bestDiff = diff;
            }
        }
        return best == null ? fallback : new Point(best.width, best.height);
    }

    /** The first of desired that supported holds, or null (also when supported is null). */
    public static String findValue(String name, Collection<String> supported, String... desired) {
        if (supported != null) {
            // The order of desired sets the priority, not the order of supported.
            for (String value : desired) {
                if (supported.contains(value)) {
                    return value;
                }
            }
        }
        return null;
    }

    /** Areas as text for the log, e.g. "[(-400,-400,400,400):1]". */
    public static String formatAreas(List<Camera.Area> areas) {
        if (areas == null) {
            return null;
        }
        StringBuilder result = new StringBuilder("[");
        for (Camera.Area area : areas) {
            // The length goes above 1 once one area is written, so the separator only comes
            // between areas.
            if (result.length() > 1) {
                result.append(", ");
            }
            result.append('(').append(area.rect.left).append(',').append(area.rect.top).append(',')
                    .append(area.rect.right).append(',').append(area.rect.bottom).append("):").append(area.weight);
        }
        return result.append(']').toString();
    }
}
