// Stand-in for a Mobile Ads SDK logger (obfuscated name).
package X;

public class K_2 {
    public static void n(String message, Throwable error) { android.util.Log.w("Ads", message, error); }
}
