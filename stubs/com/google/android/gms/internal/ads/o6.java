// Stand-in for the Mobile Ads SDK's AppOpenAd loader (obfuscated name); it loads nothing here.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class o6 {
    public o6(Context context, String adUnitId, adparams.AdRequestParams params, adcallbacks.AdLoadCallback callback) {}
    public void d() {}
}
