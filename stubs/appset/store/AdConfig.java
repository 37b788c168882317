// Stand-in for play-services-appset's local ID store ("app_set_id_storage" preferences).
package appset.store;

import android.content.Context;
import android.content.SharedPreferences;

public class AdConfig {
    public Object context;
    public static SharedPreferences getPrefs(Context context) { return context.getSharedPreferences("app_set_id_storage", 0); }
    public static void touchLastUsed(Context context) throws AppSetIdException { if (!getPrefs(context).edit().putLong("app_set_id_last_used_time", System.currentTimeMillis()).commit()) throw new AppSetIdException("Failed to store the app set ID last used time."); }
}
