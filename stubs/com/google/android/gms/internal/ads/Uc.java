// Stand-in for the Mobile Ads SDK's RewardedAd loader (obfuscated name); it loads nothing here.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class Uc {
    public Uc(Context context, String adUnitId) {}
    public void b(adparams.AdRequestParams params, cm callback) {}
}
