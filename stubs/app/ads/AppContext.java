// Stand-in for Firebase Analytics' per-app config store (measurement internals).
package app.ads;

import java.util.HashMap;
import java.util.Map;

public class AppContext {
    public final Map configs = new HashMap();
    public final Map filters = new HashMap();
    public AppContext(ComponentHost host) {}
    public void initialize() {}
}
