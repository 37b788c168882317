// Stand-in for a Mobile Ads SDK future helper (obfuscated name): c0 wraps a value.
package com.google.android.gms.internal.ads;

public class st {
    public static Rw c0(Object value) { return new Rw(); }
}
