// Stand-in for the Mobile Ads SDK's InterstitialAd loader (obfuscated name); it loads nothing here.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class fa {
    public fa(Context context, String adUnitId) {}
    public void c(adparams.AdRequestParams params, adcallbacks.AdLoadCallback callback) {}
}
