package app.render;

import android.graphics.Bitmap;

/** Unified render output tagged with the branch that produced it. */
public final class RenderResult {
    /**
     * Value is set by CodeRenderer.render and is 1, 2, 5, 6 or 0.
     */
    public int kind;      // which branch produced the result, 0 when none matched
    public Bitmap bitmap; // rendered image, not set for GIF output
    public String path;   // GIF output path
}
