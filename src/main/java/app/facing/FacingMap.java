package app.facing;

/**
 * Camera facing values. facingValues(2)[Camera.CameraInfo.facing] gives 1 for a back camera and 2
 * for a front one.
 */
public final class FacingMap {
    private FacingMap() {
    }

    public static int[] facingValues(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = i + 1;
        }
        return values;
    }
}
