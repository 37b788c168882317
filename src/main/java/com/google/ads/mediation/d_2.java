package com.google.ads.mediation;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.tech.qr.ad.AppOpenManager;

/**
 * The app's full-screen callback of the app-open ad (placed here by the optimiser). When the ad
 * closes or cannot show, the listeners go on (the splash routes onward) and the next ad is loaded.
 */
public final class d_2 extends FullScreenContentCallback {
    public final AppOpenManager manager;

    public d_2(AppOpenManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        AppOpenManager.isShowingAd = true;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        finish();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError error) {
        finish();
    }

    private void finish() {
        manager.appOpenAd = null;
        AppOpenManager.isShowingAd = false;
        AppOpenManager.notifyShowFinished(manager);
        manager.loadAd();
    }
}
