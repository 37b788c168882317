/*
 * Load callback bound to one AppOpenManager: both outcomes clear the static loading flag and
 * notify its listeners, and a success also stores the ad with its load time.
 */
package com.tech.qr.ad;

import com.google.android.gms.ads.LoadAdError;

import com.google.android.gms.ads.appopen.AppOpenAd;

import app.ui.TraceLog;

import java.util.Date;

public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {

    public final AppOpenManager manager;

    public AppOpenLoadCallback(AppOpenManager manager) {
        this.manager = manager;

    }

    /** Called when an app open ad has loaded. */
    @Override
    public final void onAdLoaded(AppOpenAd ad) {
        AppOpenAd openAd = ad;
        TraceLog.debug("AppOpenManager");
        AppOpenManager.isLoadingAd = false;
        this.manager.appOpenAd = openAd;
        // loadTime starts the four-hour window that isAdAvailable checks.
        this.manager.loadTime = (new Date()).getTime();
        this.manager.notifyListeners();
    }

    /** Called when an app open ad has failed to load. */
    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        // No ad is stored here, yet listeners are still notified, so they go on without waiting
        // for one.
        AppOpenManager.isLoadingAd = false;
        TraceLog.info("AppOpenManager");
        this.manager.notifyListeners();
    }


}
