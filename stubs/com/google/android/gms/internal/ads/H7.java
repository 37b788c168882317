// Stand-in for a Mobile Ads SDK flag table (obfuscated name).
package com.google.android.gms.internal.ads;

public class H7 {
    public static final Object Cb = "gads:tagging_js:click_signal";
}
