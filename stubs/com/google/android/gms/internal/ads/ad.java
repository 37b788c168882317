// Stand-in for the Mobile Ads SDK's RewardedInterstitialAd loader (obfuscated name); it loads nothing here.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class ad {
    public ad(Context context, String adUnitId) {}
    public void b(adparams.AdRequestParams params, cm callback) {}
}
