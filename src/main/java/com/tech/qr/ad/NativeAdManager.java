package com.tech.qr.ad;

import app.ads.Config;

import V.G;
import V.L0_2;
import V.M0_2;
import V.V0_2;
import V.k_2;
import V.o_2;
import V.q_2;

import Y.j_2;

import android.os.RemoteException;

import app.result.util.WrapperCallback;

import app.ui.TraceLog;

import com.google.android.gms.internal.ads.D8;
import com.google.android.gms.internal.ads.Fb;
import com.google.android.gms.internal.ads.La;
import com.google.android.gms.internal.ads.s9;
import com.tech.qr.base.BassApplication;

import gms.service.C_2;

/**
 * Single shared manager; native ads load through adLoader and arrive in g.
 */
public final class NativeAdManager implements d0.c_2 {

    public static final Object lock = new Object();

    public static NativeAdManager instance;

    public final O.e_2 adLoader;

    public WrapperCallback listener;

    public Config pendingAd;

    public NativeAdManager() {
        // The application instance is read once, so the loader binds to whatever
        // BassApplication.instance holds on the first getInstance().
        BassApplication context = BassApplication.instance;

        C_2.j(context, "context cannot be null");
        o_2 clientBuilder = q_2.f.b;
        La la = new La();
        G builder = (G) new k_2(clientBuilder, context, "ca-app-pub-0000000000000000/2222222222", la).d(context, false);
        // Each builder call has its own try, so a RemoteException only logs and the remaining
        // options are still applied.
        try {
            builder.o3(new s9(this, 1));
        } catch (RemoteException e) {
            j_2.j("Failed to add google native ad listener", e);
        }
        AdEventCallback adEventCallback = new AdEventCallback();
        try {
            builder.A3(new V0_2(adEventCallback));
        } catch (RemoteException e) {
            j_2.j("Failed to set AdListener.", e);
        }
        try {
            builder.K2(
                    new D8(
                            4,
                            false,
                            -1,
                            false,
                            2,
                            null,
                            false,
                            0,
                            0,
                            false,
                            0));
        } catch (RemoteException e) {
            j_2.j("Failed to specify native ad options", e);
        }

        O.e_2 loader;
        // If building fails, a loader over a fresh M0_2 holder is used instead, so adLoader is
        // never null.
        try {
            loader = new O.e_2(context, builder.a());
        } catch (RemoteException e) {
            j_2.g("Failed to build AdLoader.", e);
            M0_2 nativeHolder = new M0_2();
            loader = new O.e_2(context, new L0_2(nativeHolder));
        }
        this.adLoader = loader;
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
     * Called when loading is finished. Hands the loaded native ad to the listener,
     * or keeps it until one is set.
     */
    @Override
    public final void g(Fb ad) {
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
