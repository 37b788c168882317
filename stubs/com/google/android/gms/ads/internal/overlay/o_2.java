// Stand-in for an obfuscated gms class used in two roles: GoogleApiManager's connection callbacks (t, u, v, w, x, y, c) and a Mobile Ads result holder (w).
package com.google.android.gms.ads.internal.overlay;

public class o_2 {
    public boolean t;
    public Object u;
    public Object v;
    public Object w;
    public Object x;
    public Object y;
    public void c(Object connectionResult) {}
}
