/*
 * Lets a screen implement only showResult; the default onResult forwards each render result to it
 * unchanged.
 */
package callback;

import app.render.RenderResult;
import decoration.DecorationItem;
import render.RenderCallback;

/** RenderCallback under the decoration screen's name. */
public interface ResultListener extends RenderCallback {
    void showResult(DecorationItem item, RenderResult result);

    @Override
    default void onResult(DecorationItem item, RenderResult result) {
        showResult(item, result);
    }
}
