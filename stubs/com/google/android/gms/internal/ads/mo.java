// Stand-in for a Mobile Ads SDK constant (obfuscated name).
package com.google.android.gms.internal.ads;

public class mo {
    public static int a;
}
