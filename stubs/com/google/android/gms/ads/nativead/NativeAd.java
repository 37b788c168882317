// Stand-in for the Google Mobile Ads SDK (not served by any registry): NativeAd with a plain local ad.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.AdListener;

public abstract class NativeAd {
    public abstract String getHeadline();

    public abstract String getBody();

    public abstract String getAdvertiser();

    public abstract Image getIcon();

    /** Reports a click on one of the ad's views (the stand-in NativeAdView calls it). */
    public abstract void performClick();

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }

    public abstract static class Image {
        public abstract Drawable getDrawable();
    }

    /** The plain local ad every stand-in load hands back. */
    public static final class LocalAd extends NativeAd {
        private final AdListener listener;
        private final Image icon = new Image() {
            private final Drawable drawable = new ColorDrawable(Color.rgb(66, 133, 244));

            @Override
            public Drawable getDrawable() {
                return drawable;
            }
        };

        public LocalAd(Context context, AdListener listener) {
            this.listener = listener;
        }

        @Override
        public String getHeadline() {
            return "Test ad headline";
        }

        @Override
        public String getBody() {
            return "Test ad body";
        }

        @Override
        public String getAdvertiser() {
            return "Test advertiser";
        }

        @Override
        public Image getIcon() {
            return icon;
        }

        @Override
        public void performClick() {
            if (listener != null) listener.onAdClicked();
        }
    }
}
