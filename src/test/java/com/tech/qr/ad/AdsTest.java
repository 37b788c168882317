package com.tech.qr.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.evnevo.statistic.core.db.AppDatabase;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.tech.qr.AppStart;
import com.tech.qr.R;
import com.tech.qr.boot.SplashActivity;
import com.tech.qr.db.QRScanRoomDatabase;
import com.tech.qr.main.MainActivity;
import com.tech.qr.main.MainApplication;
import com.tech.qr.pay.PayManager;
import com.tech.qr.pay.entity.SubAvailableBean;
import com.tech.qr.pay.view.SubsDialogFactory$AbstractSubsDialog;
import com.tech.qr.scan.activity.ResultActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import ad.config.AdConfig;
import app.ui.AnalyticsTracker;

/** The app-open ad at the start and on return to the foreground, and the native ad on the result screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AdsTest {

    private MainApplication app;

    @Before
    public void freshProcess() throws Exception {
        app = (MainApplication) RuntimeEnvironment.getApplication();
        AdConfig.instance = null;
        AnalyticsTracker.instance = null;
        NativeAdManager.instance = null;
        AppDatabase.INSTANCE = null;
        QRScanRoomDatabase.instance = null;
        AppOpenManager.isLoadingAd = false;
        AppOpenManager.isShowingAd = false;
        PayManager.getInstance2().subAvailability.setValue(new SubAvailableBean(false, ""));
        freshProcessLifecycle(app.appOpenManager);
    }

    @After
    public void fill() {
        AdRequest.fill = true;
        processStopped();
    }

    /** Leaves the process lifecycle stopped, so the manager of the next test's application does not join a started one. */
    public static void processStopped() {
        LifecycleRegistry registry = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        if (registry.getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        }
    }

    /**
     * ProcessLifecycleOwner is one per JVM here, while each test has its own application: give it the
     * state of a new process (no activity started, only this app's manager observing) and attach it
     * through the provider the manifest declares (Robolectric creates manifest providers on first use).
     */
    public static void freshProcessLifecycle(AppOpenManager current) throws Exception {
        Object owner = ProcessLifecycleOwner.get();
        set(owner, "mStartedCounter", 0);
        set(owner, "mResumedCounter", 0);
        set(owner, "mPauseSent", true);
        set(owner, "mStopSent", true);
        processStopped();
        LifecycleRegistry registry = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        Field map = LifecycleRegistry.class.getDeclaredField("mObserverMap");
        map.setAccessible(true);
        List<LifecycleObserver> stale = new ArrayList<>();
        for (Object entry : (Iterable<?>) map.get(registry)) {
            Object observer = ((Map.Entry<?, ?>) entry).getKey();
            if (observer instanceof AppOpenManager && observer != current) {
                stale.add((LifecycleObserver) observer);
            }
        }
        for (LifecycleObserver observer : stale) {
            registry.removeObserver(observer);
        }
        RuntimeEnvironment.getApplication().getContentResolver().acquireContentProviderClient("com.tech.qr.lifecycle-process").close();
    }

    static void set(Object target, String name, Object value) throws Exception {
        Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }

    /** The launcher start with permissions allowed; the splash's looper is then run task by task by the caller. */
    public static ActivityController<SplashActivity> launch() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        return Robolectric.buildActivity(SplashActivity.class, AppStart.launcher()).setup();
    }

    /** Runs the splash's main looper task by task until it routes on; true when an app-open ad was up meanwhile. */
    public static boolean runSplash(ActivityController<SplashActivity> splash) {
        boolean shown = false;
        long end = android.os.SystemClock.uptimeMillis() + 20_000;
        while (shadowOf(splash.get()).peekNextStartedActivity() == null && android.os.SystemClock.uptimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).runOneTask();
            shown |= AppOpenManager.isShowingAd;
        }
        assertNotNull("the splash routed on", shadowOf(splash.get()).peekNextStartedActivity());
        return shown;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void appOpenAdShowsBeforeMainAndAgainOnReturn() {
        ActivityController<SplashActivity> splash = launch();
        assertTrue(runSplash(splash));
        // the ad was up while the splash was the screen; MainActivity came once it closed
        assertFalse(AppOpenManager.isShowingAd);
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        splash.pause();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next).setup();
        splash.stop().destroy();
        idle();
        AppOpenManager manager = app.appOpenManager;
        assertTrue("the next ad is loaded", manager.isAdAvailable());

        // home and straight back: inside the 2-minute gate nothing shows
        main.pause().stop();
        idle();
        assertTrue(manager.lastBackgroundTime > 0);
        main.restart().resume();
        assertFalse(AppOpenManager.isShowingAd);

        // home, longer than the gate (the app reads the wall clock), and back: the ad shows on MainActivity
        main.pause().stop();
        idle();
        manager.lastBackgroundTime -= 121_000;
        main.restart();
        assertTrue(AppOpenManager.isShowingAd);
        assertSame(main.get(), manager.currentActivity);
        main.resume();
        idle();
        assertFalse(AppOpenManager.isShowingAd);
        assertTrue("loaded again for the next return", manager.isAdAvailable());
    }

    @Test
    public void splashGoesOnWithoutAdOnNoFillAndForSubscribers() {
        AdRequest.fill = false;
        ActivityController<SplashActivity> splash = launch();
        assertFalse(runSplash(splash));
        splash.destroy();
        AdRequest.fill = true;
        PayManager.getInstance2().subAvailability.setValue(new SubAvailableBean(true, "test"));
        splash = launch();
        assertFalse(runSplash(splash));
        assertNull("nothing is even loaded for a subscriber", app.appOpenManager.appOpenAd);
    }

    /** Shares a picture of a QR code into the app (the splash routes it to MainActivity, which scans it); returns MainActivity once the result screen is asked for. */
    public static MainActivity shareCode(String payload) throws Exception {
        BitMatrix code = new QRCodeWriter().encode(payload, BarcodeFormat.QR_CODE, 400, 400);
        Bitmap bitmap = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 400; y++) {
            for (int x = 0; x < 400; x++) {
                bitmap.setPixel(x, y, code.get(x, y) ? 0xFF000000 : 0xFFFFFFFF);
            }
        }
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "code.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent share = new Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(picture));
        share.setClass(RuntimeEnvironment.getApplication(), SplashActivity.class);
        MainActivity main = AppStart.toMain(share);
        for (int i = 0; i < 500 && shadowOf(main).peekNextStartedActivity() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return main;
    }

    @Test
    public void resultScreenShowsNativeAdAndItsCloseOffersSubscription() throws Exception {
        ResultActivity result = AppStart.next(shareCode("https://example.com/ad"), ResultActivity.class);
        assertEquals(View.VISIBLE, result.adContainer.getVisibility());
        NativeAdView card = (NativeAdView) result.adContainer.getChildAt(0);
        assertSame(result.adManager.nativeAdView, card);
        assertEquals("Test ad headline", ((TextView) card.findViewById(R.id.ad_headline)).getText().toString());
        assertEquals("Test ad body", ((TextView) card.findViewById(R.id.ad_body)).getText().toString());

        card.findViewById(R.id.ad_close).performClick();
        idle();
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(offer instanceof SubsDialogFactory$AbstractSubsDialog);
        assertTrue(offer.isShowing());
        // once subscribed, the ad card goes
        PayManager.getInstance2().subAvailability.setValue(new SubAvailableBean(true, "test"));
        assertEquals(View.GONE, result.adContainer.getVisibility());
    }
}
