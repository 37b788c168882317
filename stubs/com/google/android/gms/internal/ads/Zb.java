// Stand-in for a Mobile Ads SDK listener/loader merged class (obfuscated name); p loads nothing here.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class Zb {
    public Object v;
    public Zb(int kind, Context context, Object descriptor) {}
    public void p(listener.AdCallback callback) {}
}
