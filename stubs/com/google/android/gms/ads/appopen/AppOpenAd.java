// Stand-in for the Google Mobile Ads SDK (not served by any registry): AppOpenAd. No network: a load
// hands back a plain local ad on the main looper; show() reports shown at once and dismissed on the
// next main-looper turn (there is no ad screen to close).
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public abstract class AppOpenAd {
    public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);

    public abstract void show(Activity activity);

    public static void load(Context context, String adUnitId, AdRequest request, final AppOpenAdLoadCallback callback) {
        final boolean fill = AdRequest.fill;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (fill) {
                    callback.onAdLoaded(new LocalAd());
                } else {
                    callback.onAdFailedToLoad(LoadAdError.noFill());
                }
            }
        });
    }

    public abstract static class AppOpenAdLoadCallback extends AdLoadCallback<AppOpenAd> {
    }

    static final class LocalAd extends AppOpenAd {
        private FullScreenContentCallback callback;
        private boolean shown;

        @Override
        public void setFullScreenContentCallback(FullScreenContentCallback callback) {
            this.callback = callback;
        }

        @Override
        public void show(Activity activity) {
            final FullScreenContentCallback cb = callback;
            if (activity == null || shown) {
                if (cb != null) cb.onAdFailedToShowFullScreenContent(new AdError(0, activity == null ? "No activity." : "The ad has already been shown.", "com.google.android.gms.ads"));
                return;
            }
            shown = true;
            if (cb == null) return;
            cb.onAdShowedFullScreenContent();
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    cb.onAdDismissedFullScreenContent();
                }
            });
        }
    }
}
