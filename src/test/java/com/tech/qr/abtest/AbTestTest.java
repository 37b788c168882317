package com.tech.qr.abtest;

import com.tech.qr.AppStart;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;

import com.evnevo.abtest.model.ABModel;
import com.evnevo.abtest.utils.SpUtil;
import com.tech.qr.R;
import com.tech.qr.ad.AdsTest;
import com.tech.qr.boot.SplashActivity;
import com.tech.qr.main.MainActivity;
import com.tech.qr.main.MainApplication;
import com.tech.qr.pay.PayManager;
import com.tech.qr.pay.entity.SubAvailableBean;
import com.tech.qr.pay.view.SubsDialogBuy;
import com.tech.qr.setting.view.FiveStarDlg;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import ad.config.AdConfig;
import app.ui.AnalyticsTracker;
import localserver.AbTestServer;

/** The A/B config fetched at the app's start, cached, applied, refreshed by its alarm, and read from the cache on the next start. */
@RunWith(RobolectricTestRunner.class)
public class AbTestTest {

    static AbTestServer server;

    /** Runs before the application of the test is created: its start finds the setting pointing at the local A/B server. */
    @BeforeClass
    public static void serverAndSetting() throws Exception {
        File config = File.createTempFile("abconfig", ".json");
        Files.write(config.toPath(), ("{\"infos_915\":{\"abtest_id\":11,\"filter_id\":0,\"cfgs\":[{\"sub_style\":\"2\",\"sub_id\":\"1\",\"show_count\":\"5\"}]},"
                + "\"infos_917\":{\"abtest_id\":12,\"filter_id\":0,\"cfgs\":[{\"start_time\":\"3\",\"day_showtime\":\"1\",\"life_showtime\":\"5\"}]}}")
                .getBytes(StandardCharsets.UTF_8));
        server = new AbTestServer(config, "ab-access-key");
        File settings = File.createTempFile("qrsettings", ".properties");
        Files.write(settings.toPath(), ("abtest.url=" + server.url() + "\nabtest.accessKey=ab-access-key\n").getBytes(StandardCharsets.UTF_8));
        System.setProperty("qr.settings", settings.getPath());
        newProcess();
    }

    @AfterClass
    public static void noSetting() {
        AdsTest.processStopped();
        AppStart.offlineServers();
        server.stop();
    }

    /** What a new process starts without: the A/B client's memory, the applied values, the preferences read in. */
    static void newProcess() throws Exception {
        set(SpUtil.class, "initialized", false);
        set(ABModel.class, "config", null);
        AnalyticsTracker.instance = null;
    }

    static void set(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    static void waitFor(String what, BooleanSupplier done) throws Exception {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(what, done.getAsBoolean());
    }

    @Test
    public void configIsFetchedCachedAppliedRefreshedAndReadFromCache() throws Exception {
        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
        PayManager.getInstance2().subAvailability.setValue(new SubAvailableBean(false, ""));
        AdsTest.freshProcessLifecycle(app.appOpenManager);
        AdConfig.instance = null;
        // the start asked the server for the four sids, signed, and kept the answer
        waitFor("the answer is applied", () -> AdConfig.getInstance().enabled);
        assertEquals("915,916,917,1051", server.requests.get(0).get("sid"));
        assertEquals(app.getPackageName(), server.requests.get(0).get("prodkey"));
        String cached = app.getSharedPreferences("abtest_cache", Context.MODE_PRIVATE).getString("abtest_cache_json", "");
        assertTrue(cached, cached.contains("\"start_time\":\"3\""));
        // the refresh alarm: 8 hours on, for the A/B action
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        assertEquals(8 * 3600_000L, alarm.getTriggerAtMs() - System.currentTimeMillis(), 60_000);
        assertEquals("action_to_get_abtest", shadowOf(alarm.operation).getSavedIntent().getAction());

        // the splash waits the configured 3 s (10 by default), the app-open ad included
        ActivityController<SplashActivity> splash = AdsTest.launch();
        long start = SystemClock.uptimeMillis();
        assertTrue(AdsTest.runSplash(splash));
        assertEquals(3000, SystemClock.uptimeMillis() - start, 500);

        // the offer of the first launch takes the configured style and product
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                shadowOf(splash.get()).getNextStartedActivity()).setup();
        splash.stop().destroy();
        MainActivity main = controller.get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(offer instanceof SubsDialogBuy);
        assertEquals("com.qrcode.subscribe.1week", ((SubsDialogBuy) offer).firstProductId);
        offer.dismiss();

        // the rating prompt keeps the configured cap of one a day over many tab switches
        int prompts = 0;
        int[] tabs = {R.id.ib_tab_scan, R.id.ib_tab_create, R.id.ib_tab_creator, R.id.ib_tab_settings};
        for (int i = 0; i < 8; i++) {
            main.findViewById(tabs[i % 4]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog instanceof FiveStarDlg && dialog.isShowing()) {
                prompts++;
                dialog.dismiss();
            }
        }
        assertEquals(1, prompts);

        // the alarm refreshes the config from the server
        alarm.operation.send();
        waitFor("the refresh asked the server", () -> server.requests.size() == 2);

        // the next start, with the server gone, applies the cached config without asking
        server.stop();
        newProcess();
        AdConfig.instance = null;
        app.onCreate();
        assertTrue(AdConfig.getInstance().enabled);
        assertEquals(3, AdConfig.getInstance().splashTime);
        assertEquals(1, AdConfig.getInstance().dayShowTime);
        assertFalse(AdConfig.getInstance().isSubStyleOne());
        assertEquals(2, server.requests.size());
    }
}
