// Stand-in for gms GoogleApiManager (its client entries by ApiKey).
package gms.api;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ApiClientRegistry {
    public final Map entries = new ConcurrentHashMap();
}
