// Stand-in for a Mobile Ads SDK flag table (obfuscated name).
package com.google.android.gms.internal.ads;

public class d8 {
    public static final Flag g = new Flag();
    public static final class Flag {
        public Object r() { return Boolean.FALSE; }
    }
}
