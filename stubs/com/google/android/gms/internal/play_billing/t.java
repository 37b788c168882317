// Stand-in for the Play Billing library's logger (obfuscated name): h = warn, i = warn with a throwable.
package com.google.android.gms.internal.play_billing;

public class t {
    public static void h(String tag, String message) { android.util.Log.w(tag, message); }
    public static void i(String tag, String message, Throwable error) { android.util.Log.w(tag, message, error); }
}
