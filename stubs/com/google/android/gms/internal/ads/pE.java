// Stand-in for ExoPlayerImpl (Mobile Ads SDK copy, obfuscated name).
package com.google.android.gms.internal.ads;

public class pE {
    public ZE J;
    public Object Y;
    public Ik E;
}
