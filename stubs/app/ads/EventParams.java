// Stand-in for Firebase Analytics' event parameters (measurement internals).
package app.ads;

import android.os.Bundle;
import java.util.HashMap;
import java.util.Map;

public class EventParams {
    public final Bundle values;
    public EventParams(Bundle values) { this.values = values; }
    public Map toMap() { HashMap map = new HashMap(); for (String key : values.keySet()) map.put(key, values.get(key)); return map; }
}
