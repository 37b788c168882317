// Stand-in for ExoPlayer's analytics collector (Mobile Ads SDK copy, obfuscated name).
package com.google.android.gms.internal.ads;

public class ZE {
    public WE l() { return null; }
    public void i(WE eventTime, int event, Object listener) {}
}
