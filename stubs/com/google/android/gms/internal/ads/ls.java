// Stand-in for a Mobile Ads SDK media source (obfuscated name: n = its reporter, e.u = its source).
package com.google.android.gms.internal.ads;

public class ls {
    public Rq n;
    public final Holder e = new Holder();
    public static class Holder {
        public Object u;
    }
}
