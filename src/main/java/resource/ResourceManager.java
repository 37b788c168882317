package resource;

import decoration.DecorationManager;

/** The decoration manager under the gallery's name; holds the one instance (see render.RenderHost). */
public class ResourceManager extends DecorationManager {
    private static ResourceManager instance;

    public static synchronized ResourceManager getInstance() {
        if (instance == null) {
            instance = new ResourceManager();
        }
        return instance;
    }
}
