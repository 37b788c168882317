// Stand-in for the Mobile Ads SDK's logger.
package adlog;

public class AdLog {
    public static void log(String message, Throwable error) { android.util.Log.w("Ads", message, error); }
}
