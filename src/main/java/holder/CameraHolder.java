package holder;

import android.hardware.Camera;

/**
 * An opened camera with its id, facing (1 back, 2 front, see FacingMap) and sensor orientation in
 * degrees.
 */
public final class CameraHolder {
    public final int index;
    public final Camera camera;
    public final int facing;
    public final int orientation;

    public CameraHolder(int index, Camera camera, int facing, int orientation) {
        this.index = index;
        this.camera = camera;
        this.facing = facing;
        this.orientation = orientation;
    }
}
