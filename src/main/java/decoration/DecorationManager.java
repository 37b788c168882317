package decoration;

import render.RenderHost;
import resource.ResourceManager;

/** The decoration manager under the result screen's name (see render.RenderHost). */
public class DecorationManager extends RenderHost {
    public static DecorationManager getInstance() {
        return ResourceManager.getInstance();
    }
}
