package com.tech.qr.ad;

import O.k_2;

import app.ui.TraceLog;

import com.google.android.gms.internal.ads.d5;
import com.google.android.gms.internal.measurement.o1_2;

/**
 * Ad listener attached to the native ad loader in NativeAdManager.
 */
public final class AdEventCallback extends O.c_2 {

    @Override
    public final void d(k_2 error) {
        TraceLog.debug("xx");
        TraceLog.info("AppOpenManager");
    }

    /**
     * Reports an ad click.
     **/
    @Override
    public final void t0() {
        TraceLog.info("xx");
        d5 event = new d5();
        event.b = "c000_ad_click";
        o1_2.B(event);
    }
}
