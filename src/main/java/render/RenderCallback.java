package render;

import app.render.RenderResult;
import decoration.DecorationItem;

/** Receives a finished render (BackgroundTask kinds 5 and 6), on the render thread. */
public interface RenderCallback {
    void onResult(DecorationItem item, RenderResult result);
}
