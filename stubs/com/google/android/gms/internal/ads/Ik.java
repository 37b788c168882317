// Stand-in for ExoPlayer's ListenerSet (Mobile Ads SDK copy, obfuscated name).
package com.google.android.gms.internal.ads;

public class Ik {
    public void c(int event, Object listener) {}
    public void b() {}
}
