package com.tech.qr.ad;

import O.k_2;

import com.google.android.gms.internal.ads.d6;

import app.ui.TraceLog;

import java.util.Date;

public final class AppOpenLoadCallback extends Q.a_2 {

    public final AppOpenManager manager;

    public AppOpenLoadCallback(AppOpenManager manager) {
        this.manager = manager;

    }

    /** Called when an app open ad has loaded. */
    @Override
    public final void b(Object ad) {
        d6 openAd = (d6) ad;
        TraceLog.debug("AppOpenManager");
        // The loading flag is cleared first, so a listener may start a new load; loadTime starts
        // the 4-hour window.
        AppOpenManager.isLoadingAd = false;
        this.manager.appOpenAd = openAd;
        this.manager.loadTime = (new Date()).getTime();
        this.manager.notifyListeners();
    }

    /** Called when an app open ad has failed to load. */
    @Override
    public final void a(k_2 error) {
        // A failure keeps any previous appOpenAd; listeners are notified either way.
        AppOpenManager.isLoadingAd = false;
        TraceLog.info("AppOpenManager");
        this.manager.notifyListeners();
    }


}
