package gif;

import java.io.Serializable;

/**
 * Records the last source given to GifImageView. sourceType tells whether source holds a Bitmap or
 * a String path.
 */
public final class GifSourceState implements Serializable {
    private static final long serialVersionUID = 6962336445986864822L;

    // 1 for a bitmap or image path, 2 for a GIF path.
    public int sourceType;
    public Object source;

    public GifSourceState() {
    }
}
