// Stand-in for the Mobile Ads SDK's signal disk cache (not ready here).
package signals;

import android.content.Context;

public class DiskCacheManager {
    public Context context;
    public final PreferenceStore preferences = new PreferenceStore();
    public boolean isReady() { return false; }
}
