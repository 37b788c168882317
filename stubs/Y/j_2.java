// Stand-in for the Mobile Ads SDK's logger (obfuscated name).
package Y;

public class j_2 {
    public static void g(String message, Throwable error) { android.util.Log.w("Ads", message, error); }
    public static void j(String message, Throwable error) { android.util.Log.w("Ads", message, error); }
}
