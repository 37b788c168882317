// Stand-in for the Mobile Ads SDK's app settings (obfuscated name: e = JSON, f = last update).
package com.google.android.gms.internal.ads;

public class Dd {
    public final String e;
    public final long f;
    public Dd(String json, long lastUpdateMs) { this.e = json; this.f = lastUpdateMs; }
}
