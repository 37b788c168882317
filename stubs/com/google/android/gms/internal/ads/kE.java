// Stand-in for an ExoPlayer listener event (Mobile Ads SDK copy, obfuscated name).
package com.google.android.gms.internal.ads;

public class kE {
    public kE(int kind) {}
}
