/*
 * Inflates the native ad layout once per holder and keeps references to its text, icon and media
 * views for the code that fills them. The close button gets an AdViewV2ClickListener, and each
 * construction passes a d5 labelled f000_ad_show to o1_2.B.
 */
package com.tech.qr.ad;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.ads.d5;
import com.google.android.gms.internal.measurement.o1_2;

public final class AdViewHolder {

    public final NativeAdView adView;

    /** Same view as adView, under the name the result screen's populate code reads. */
    public final NativeAdView nativeAdView;

    public final TextView advertiserView;

    public final TextView bodyView;

    public final TextView headlineView;

    public final ImageView iconView;

    public final RelativeLayout mediaView;

    public AdViewHolder(Context context) {

        // With a null root, inflate returns the layout's top view itself, so that view must be a
        // NativeAdView for the cast to hold.
        adView = (NativeAdView) LayoutInflater.from(context).inflate(2131492937, null);

        nativeAdView = adView;
        advertiserView = (TextView) adView.findViewById(com.tech.qr.R.id.ad_advertiser);
        iconView = (ImageView) adView.findViewById(2131296464);

        headlineView = (TextView) adView.findViewById(2131296726);

        bodyView = (TextView) adView.findViewById(2131296725);
        // The close view only receives the listener and is not kept in a field.
        View closeView = (ImageView) adView.findViewById(2131296462);
        mediaView = (RelativeLayout) adView.findViewById(2131296598);
        closeView.setOnClickListener(new AdViewV2ClickListener(this, context));
        d5 event = new d5();
        event.b = "f000_ad_show";
        o1_2.B(event);
    }

}
