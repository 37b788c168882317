package com.tech.qr.ad;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import ad.config.AdConfig;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.ui.TraceLog;

import com.google.android.gms.internal.ads.d5;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.internal.measurement.o1_2;
import com.tech.qr.boot.SplashActivity;
import com.tech.qr.pay.PayManager;

import java.util.ArrayList;
import java.util.Date;

/**
 * The constructor registers with the application and the process lifecycle, so each extra instance
 * receives every callback too.
 */
public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

    public final com.tech.qr.main.MainApplication application;
    //    Admob app open ad.
    public AppOpenAd appOpenAd = null;

    /** Current activity. */
    public Activity currentActivity;

    //    Admob app open load ad callback.
    public AppOpenLoadCallback loadCallback;

    public long loadTime = 0;
    //    Store the time of background exit.
    public long lastBackgroundTime = 0;

    /**
     * Static, so shared by all instances; set before a request starts and cleared by
     * AppOpenLoadCallback on load or failure.
     */
    public static boolean isLoadingAd = false;
    public static boolean isShowingAd = false;

    //    Ad listeners.
    public final ArrayList listeners = new ArrayList();

    /**
     * Constructor.
     * @param myApplication The global application
     */
    public AppOpenManager(com.tech.qr.main.MainApplication myApplication) {
        this.application = myApplication;
        this.application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    /** Tells every listener that showing the ad has finished. */
    public static void notifyShowFinished(AppOpenManager manager) {
        // Every listener is cast to SplashActivity; any other OpenAdListener throws
        // ClassCastException. Changes to listeners must hold the same lock.
        synchronized (manager.listeners) {
            for (OpenAdListener listener : (ArrayList<OpenAdListener>) manager.listeners) {
                ((SplashActivity) listener).routeFromIntent();
            }
        }
    }

    /** Request an ad. */
    public final void loadAd() {
        // Loads only when PayManager.isAvailable() is false and adStartPage is 1.
        boolean showStartAd = !com.tech.qr.pay.PayManager.isAvailable()
                && AdConfig.getInstance().adStartPage == 1;
        if (!showStartAd) {
            TraceLog.info("AppOpenManager");
            return;
        }

        //        If the app open ad already loaded ,will not load it again.
        if (isAdAvailable()) {
            TraceLog.debug("AppOpenManager");
            return;
        }
        //        Will not load while loading.
        if (isLoadingAd) {
            return;
        }
        loadCallback = new AppOpenLoadCallback(this);
        // Set before the request, so a second call during loading returns early.
        isLoadingAd = true;

        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest request = builder.build();
        AppOpenAd.load(
                application, "ca-app-pub-0000000000000000/1111111111", request, loadCallback);
        TraceLog.debug("AppOpenManager");
        d5 event = new d5();
        event.b = "t000_ad_quest";
        o1_2.B(event);
    }

    /** Check if the ad exists and is within 4 hours. **/
    public final boolean isAdAvailable() {
        // An ad is usable for 4 hours: 1000*60*60*4 = 14,400,000 ms after loadTime.
        return appOpenAd != null && (new Date().getTime() - loadTime) < (1000 * 60 * 60 * 4);
    }

    /** Marks the load as finished on every listener. */
    public final void notifyListeners() {
        synchronized (listeners) {
            // adLoadFinished is set before onAdLoadFinished, so the callback already sees it. This
            // runs on both load success and failure.
            for (OpenAdListener listener : (ArrayList<OpenAdListener>) listeners) {
                SplashActivity activity = (SplashActivity) listener;
                activity.adReady = true;
                activity.proceedWhenReady();
            }
        }
    }

    /** LifecycleObserver method that shows the app open ad when the app moves to foreground. */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onForeground() {
        // Returns without showing or loading while a SplashActivity is current.
        TraceLog.debug("AppOpenManager");
        //        Do not show when splash screen.
        if (currentActivity instanceof SplashActivity) {
            return;
        }
        showAdIfAvailable(false);
    }

    /** Shows the ad if one isn't already showing. app open start or return from background */
    public final boolean showAdIfAvailable(boolean isAuto) {
        if (PayManager.isAvailable()) {
            TraceLog.debug("AppOpenManager");
            return false;
        }
        boolean showStartAd = AdConfig.getInstance().adStartPage == 1;
        if (!showStartAd) {
            TraceLog.debug("AppOpenManager");
            return false;
        }
        //        Unless isAuto is set, skip when back from background within 2 min.
        long currentTime = System.currentTimeMillis();
        // Within 120,000 ms (2 min) of the last ON_STOP, nothing is shown. lastBackgroundTime
        // starts at 0, so before any background the gate always passes.
        if (!isAuto && (currentTime - lastBackgroundTime < 1000 * 60 * 2)) {
            TraceLog.debug("AppOpenManager");
            return false;
        }
        //        If the showing ad flag is false and there is ad, will show the ad.
        if (!isShowingAd && isAdAvailable()) {
            TraceLog.debug("AppOpenManager");

            com.google.ads.mediation.d_2 listener = new com.google.ads.mediation.d_2(this);
            AppOpenAd ad = this.appOpenAd;
            ad.setFullScreenContentCallback(listener);
            ad.show(currentActivity);
            return true;
        } else {
            TraceLog.debug("AppOpenManager");
            // An ad already showing, or a missing or expired one, leads to a load attempt; loadAd
            // applies its own pay and config checks.
            loadAd();
            return false;
        }
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {}

    @Override
    public final void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public final void onActivityStopped(Activity activity) {}

    @Override
    public final void onActivityPaused(Activity activity) {}

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {}

    @Override
    public final void onActivityDestroyed(Activity activity) {
        // Cleared on any activity's destroy, not only the current one; the next start or resume
        // sets it again.
        currentActivity = null;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onBackground() {
        TraceLog.debug("AppOpenManager");
        // Feeds the 2-minute gate in showAdIfAvailable.
        lastBackgroundTime = System.currentTimeMillis();
    }

}
