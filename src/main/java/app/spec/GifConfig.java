package app.spec;

import android.graphics.Bitmap;

/**
 * An animated decoration (data.json "gif"): every frame of sourcePath becomes the background of
 * one frame written to filePath, the code drawn with data modules as dots of dotScale.
 */
public class GifConfig extends ImageLayout {
    public String sourcePath;
    public String filePath;
    public float dotScale = 1f;
    public boolean roundDots;
    /** The source frame being drawn. */
    public Bitmap background;
}
