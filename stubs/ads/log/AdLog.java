// Stand-in for the Mobile Ads SDK's logger.
package ads.log;

public class AdLog {
    public static void e(String message, Throwable error) { android.util.Log.e("Ads", message, error); }
}
