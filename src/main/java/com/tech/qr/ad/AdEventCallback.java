/*
 * Ad listener for the native ad loader: a failed load only writes two trace lines, while a click
 * also builds a d5 labelled c000_ad_click and hands it to o1_2.B.
 */
package com.tech.qr.ad;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import app.ui.TraceLog;

import com.google.android.gms.internal.ads.d5;
import com.google.android.gms.internal.measurement.o1_2;

public final class AdEventCallback extends AdListener {

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        TraceLog.debug("xx");
        TraceLog.info("AppOpenManager");
    }

    /**
     * Reports an ad click.
     **/
    @Override
    public final void onAdClicked() {
        TraceLog.info("xx");
        d5 event = new d5();
        event.b = "c000_ad_click";
        o1_2.B(event);
    }
}
