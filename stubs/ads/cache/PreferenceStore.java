// Stand-in for the Mobile Ads SDK's lazily loaded preference store.
package ads.cache;

import android.content.SharedPreferences;

public class PreferenceStore {
    public final Object lock = new Object();
    public SharedPreferences.Editor prefs;
    public void load() {}
}
