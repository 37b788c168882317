/*
 * Adapts RenderCallback for screens that implement only onRendered: the inherited onResult passes
 * the same item and result on to it.
 */
package decoration;

import app.render.RenderResult;
import render.RenderCallback;

/** RenderCallback under the result screen's name. */
public interface DecorationCallback extends RenderCallback {
    void onRendered(DecorationItem item, RenderResult result);

    @Override
    default void onResult(DecorationItem item, RenderResult result) {
        onRendered(item, result);
    }
}
