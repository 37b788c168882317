// Stand-in for the Mobile Ads SDK's cache entry (obfuscated name).
package com.google.android.gms.internal.ads;

import java.io.InputStream;

public class y6 {
    public y6(InputStream in, boolean a, long b, long c, boolean d) {}
}
