// Stand-in for Firebase Analytics' event/param converter component (measurement internals).
package app.ads;

import com.google.android.gms.internal.measurement.Q0_2;
import com.google.android.gms.internal.measurement.b_2;
import java.util.HashMap;
import java.util.Map;

public class ComponentInitializer {
    public ComponentInitializer(ComponentHost host, int kind) {}
    public void initialize() {}
    public void writeValue(Q0_2 builder, Object value) {}
    public HashMap buildParams(boolean all, Map params) { return new HashMap(params); }
    public Event buildEvent(b_2 event) { return null; }
}
