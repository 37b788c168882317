// Stand-in for a Mobile Ads SDK helper (obfuscated name).
package com.google.android.gms.internal.ads;

public class go {
    public static void c(Uq a, Mq b, pn c) {}
}
