/*
 * Keeps the app settings as one shared instance. getInstance creates it and loads "sp_setting"
 * once the application object exists. Reads and puts work on an in-memory map copied from the
 * preferences. save, apply and commit write that whole map back. Until loading succeeds, prefs is
 * null: getters return their defaults and writes do nothing.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;

import com.tech.qr.base.BassApplication;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's settings store over the "sp_setting" preferences (not analytics). Values are kept in
 * memory as put, and written by save/apply/commit. getString returns "" for a missing key.
 */
public final class AnalyticsTracker {
    public static AnalyticsTracker instance;

    public boolean loaded;
    public SharedPreferences prefs;
    public Map<String, ?> values = new HashMap<>();

    public static synchronized AnalyticsTracker getInstance() {
        if (instance == null) {
            instance = new AnalyticsTracker();
        }
        // Loading is tried again on every call until BassApplication.instance is set. Only then do
        // the stored values appear.
        if (!instance.loaded && BassApplication.instance != null) {
            instance.load(BassApplication.instance);
        }
        return instance;
    }

    public static SharedPreferences getPrefs() {
        return getInstance().prefs;
    }

    public synchronized void load(Context context) {
        prefs = context.getSharedPreferences("sp_setting", Context.MODE_PRIVATE);
        // A private HashMap copy, so later puts never touch the map the preferences returned.
        // Reloading discards any puts not yet written.
        values = new HashMap<>(prefs.getAll());
        loaded = true;
    }

    public synchronized Object get(String key) {
        return values.get(key);
    }

    public int getInt(String key, int def) {
        Object v = get(key);
        // Any Number is accepted and narrowed. A stored Long of 5000000000 reads back through
        // getInt as 705032704.
        return v instanceof Number ? ((Number) v).intValue() : def;
    }

    public long getLong(String key, long def) {
        Object v = get(key);
        return v instanceof Number ? ((Number) v).longValue() : def;
    }

    public boolean getBoolean(String key, boolean def) {
        Object v = get(key);
        // Only a real Boolean counts. A stored String "true" yields def.
        return v instanceof Boolean ? (Boolean) v : def;
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public String getString(String key) {
        Object v = get(key);
        // A missing key gives "". Other stored values are turned into text, so 3 becomes "3".
        return v == null ? "" : String.valueOf(v);
    }

    public boolean getFlag(String key) {
        return getBoolean(key, false);
    }

    /** The time of the first run ("user_first_time"), -1 when not stored yet. */
    public long getFirstTime() {
        // The -1 default lets callers tell "never stored" apart from any real timestamp.
        return getLong("user_first_time", -1L);
    }

    @SuppressWarnings("unchecked")
    public synchronized void put(Object value, String key) {
        Map<String, Object> map = (Map<String, Object>) values;
        if (!(map instanceof HashMap)) {
            map = new HashMap<>(map);
            values = map;
        }
        // Changes memory only. Nothing reaches the file until save, apply or commit.
        map.put(key, value);
    }

    public void putValue(Object value, String key) {
        put(value, key);
    }

    public void putInt(int value, String key) {
        put(value, key);
    }

    public void putBoolean(boolean value, String key) {
        put(value, key);
    }

    public void putFlag(Boolean value, String key) {
        put(value, key);
    }

    /** Writes the in-memory values to the preferences, in the background. */
    public void save() {
        apply();
    }

    public synchronized void apply() {
        SharedPreferences.Editor editor = edit();
        if (editor != null) {
            // Writes in the background with no result. commit instead writes at once and reports
            // success, and reports false when nothing is loaded.
            editor.apply();
        }
    }

    public synchronized boolean commit() {
        SharedPreferences.Editor editor = edit();
        return editor != null && editor.commit();
    }

    private SharedPreferences.Editor edit() {
        if (prefs == null) {
            return null;
        }
        SharedPreferences.Editor editor = prefs.edit();
        // Every entry is written, not only the changed ones. Keys never put keep their stored
        // values. A null value is skipped, so that key keeps its old stored value. Any other type,
        // such as a Double or a string set from getAll, is stored as its String.valueOf text and
        // reads back as a String.
        for (Map.Entry<String, ?> e : values.entrySet()) {
            Object v = e.getValue();
            if (v instanceof Boolean) {
                editor.putBoolean(e.getKey(), (Boolean) v);
            } else if (v instanceof Integer) {
                editor.putInt(e.getKey(), (Integer) v);
            } else if (v instanceof Long) {
                editor.putLong(e.getKey(), (Long) v);
            } else if (v instanceof Float) {
                editor.putFloat(e.getKey(), (Float) v);
            } else if (v != null) {
                editor.putString(e.getKey(), String.valueOf(v));
            }
        }
        return editor;
    }
}
