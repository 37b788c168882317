package com.tech.qr.ad;

import app.ads.Config;

import app.result.util.WrapperCallback;

import app.ui.TraceLog;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.tech.qr.base.BassApplication;
import com.tech.qr.pay.PayManager;

/**
 * Single shared manager; native ads load through adLoader and arrive in onNativeAdLoaded.
 */
public final class NativeAdManager implements NativeAd.OnNativeAdLoadedListener {

    public static final Object lock = new Object();

    public static NativeAdManager instance;

    public final AdLoader adLoader;

    public WrapperCallback listener;

    public Config pendingAd;

    public NativeAdManager() {
        // The application instance is read once, so the loader binds to whatever
        // BassApplication.instance holds on the first getInstance().
        BassApplication context = BassApplication.instance;

        AdEventCallback adEventCallback = new AdEventCallback();
        this.adLoader = new AdLoader.Builder(context, "ca-app-pub-0000000000000000/2222222222")
                .forNativeAd(this)
                .withAdListener(adEventCallback)
                .withNativeAdOptions(new NativeAdOptions.Builder().build())
                .build();
    }

    /**
     * Created on the first call; later calls return the same manager.
     */
    public static NativeAdManager getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new NativeAdManager();
                }
            }
        }
        return instance;
    }

    /**
     * Joins a result screen: a kept ad is handed over at once, else one is requested (not for
     * subscribers).
     */
    public final void attach(WrapperCallback callback) {
        listener = callback;
        Config ad = pendingAd;
        pendingAd = null;
        if (ad != null) {
            callback.populateNativeAd(ad);
        } else if (!PayManager.isAvailable() && !adLoader.isLoading()) {
            adLoader.loadAd(new AdRequest.Builder().build());
        }
    }

    /** Called when the result screen goes away, so a late ad is kept for the next one. */
    public final void detach(WrapperCallback callback) {
        if (listener == callback) {
            listener = null;
        }
    }

    /**
     * Called when loading is finished. Hands the loaded native ad to the listener,
     * or keeps it until one is set.
     */
    @Override
    public final void onNativeAdLoaded(NativeAd ad) {
        TraceLog.debug("xx");
        TraceLog.info("AppOpenManager");
        // Each ad is stamped with its arrival time. Without a listener, only the latest ad is kept
        // in pendingAd, replacing any earlier one. Delivering to a listener leaves pendingAd
        // unchanged.
        if (listener != null) {
            listener.populateNativeAd(
                    new Config(
                            System.currentTimeMillis(), ad));
        } else {
            pendingAd =
                    new Config(
                            System.currentTimeMillis(), ad);
            TraceLog.debug("xx");
        }
    }
}
