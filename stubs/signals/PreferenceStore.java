// Stand-in for the Mobile Ads SDK's signal preference store.
package signals;

import java.util.HashSet;
import java.util.Set;

public class PreferenceStore {
    public final Object lock = new Object();
    public final Set keys = new HashSet();
    public void ensureLoaded() {}
}
