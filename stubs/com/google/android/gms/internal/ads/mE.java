// Stand-in for an ExoPlayer wrapper (Mobile Ads SDK copy, obfuscated name).
package com.google.android.gms.internal.ads;

public class mE {
    public pE t;
}
