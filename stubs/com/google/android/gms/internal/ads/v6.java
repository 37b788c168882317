// Stand-in for the Mobile Ads SDK's cache-entry future (obfuscated name).
package com.google.android.gms.internal.ads;

public class v6 implements Od {
    public void b(y6 entry) {}
    public void c(Exception error) {}
}
