// Stand-in for Firebase Analytics' per-app config store (measurement internals).
package app.ads;

import java.util.HashMap;
import java.util.Map;

public class AppContext {
    public final ComponentHost host;
    public final Map configs = new HashMap();
    public final Map filters = new HashMap();
    public AppContext(ComponentHost host) { this.host = host; }
    public void initialize() {}
}
