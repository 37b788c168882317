/*
 * Checks, against a local statistics server started once for the class, that app activity leaves
 * rows in the statistics tables and that uploads send those rows and then clear them. The class
 * setup writes a settings file with the server's URL, code, key and DES key and points the
 * qr.settings property at it; teardown points it back at the offline default. Before each test the
 * cached database, config, tracker and ad singletons are dropped, so each test opens them anew.
 * events reads the op names of one table, and the tests compare those lists before and after an
 * upload.
 */
package com.tech.qr.abtest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;
import android.widget.EditText;

import com.evnevo.statistic.core.StatisticManager;
import com.evnevo.statistic.core.bean.StatisticBase;
import com.evnevo.statistic.core.bean.StatisticBean101;
import com.evnevo.statistic.core.bean.StatisticBean104;
import com.evnevo.statistic.core.bean.StatisticBean59;
import com.evnevo.statistic.core.db.AppDatabase;
import com.google.android.gms.internal.ads.d5;
import com.google.android.gms.internal.measurement.o1_2;
import com.google.gson.JsonObject;
import com.tech.qr.AppStart;
import com.tech.qr.R;
import com.tech.qr.ad.AdsTest;
import com.tech.qr.ad.AppOpenManager;
import com.tech.qr.ad.NativeAdManager;
import com.tech.qr.code.CreateHistoryFragment;
import com.tech.qr.create.CreateActivity;
import com.tech.qr.create.CreateResultActivity;
import com.tech.qr.db.QRScanRoomDatabase;
import com.tech.qr.decoration.activity.DecorationActivity;
import com.tech.qr.main.MainActivity;
import com.tech.qr.pay.PayManager;
import com.tech.qr.pay.entity.SubAvailableBean;
import com.tech.qr.scan.activity.ResultActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import ad.config.AdConfig;
import app.ui.AnalyticsTracker;
import localserver.StatisticServer;

/** The statistics and their database: events of scans, creations, offers and ads recorded from the app's start, then uploaded. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StatisticsTest {

    static StatisticServer server;
    /**
     * The server appends each row it receives to this file as one line, so counting its lines
     * before and after an upload shows how many rows arrived.
     */
    static File store;

    @BeforeClass
    public static void serverAndSetting() throws Exception {
        store = File.createTempFile("statistics", ".jsonl");
        server = new StatisticServer("qr-code", "qr-key", "des-key-1", store);
        File settings = File.createTempFile("qrsettings", ".properties");
        Files.write(settings.toPath(), ("statistic.url=" + server.url() + "\nstatistic.code=qr-code\nstatistic.key=qr-key\n"
                + "statistic.desKey=des-key-1\n").getBytes(StandardCharsets.UTF_8));
        // The property is set in the class setup, so the application each test starts later reads
        // these settings.
        System.setProperty("qr.settings", settings.getPath());
    }

    @AfterClass
    public static void noSetting() {
        // The offline settings are restored before the server stops, so later test classes don't
        // keep using its address.
        AppStart.offlineServers();
        server.stop();
        AdsTest.processStopped();
    }

    @Before
    public void freshStart() {
        // Clearing these singletons makes the next use create new instances instead of reusing
        // those left by an earlier test.
        AppDatabase.INSTANCE = null;
        QRScanRoomDatabase.instance = null;
        AdConfig.instance = null;
        AnalyticsTracker.instance = null;
        NativeAdManager.instance = null;
        // The app-open ad flags are static and would otherwise carry a previous test's loading or
        // showing state into this one.
        AppOpenManager.isLoadingAd = false;
        AppOpenManager.isShowingAd = false;
        PayManager.getInstance2().subAvailability.setValue(new SubAvailableBean(false, ""));
    }

    static List<String> events(Class<? extends StatisticBase> table) throws Exception {
        List<String> names = new ArrayList<>();
        for (StatisticBase row : StatisticManager.dao().getAll(table)) {
            // getOp is called through reflection, so the helper works for any bean class that
            // declares it; a row class without it throws NoSuchMethodException.
            names.add((String) row.getClass().getMethod("getOp").invoke(row));
        }
        return names;
    }

    @Test
    public void eventsOfScanCreationAndOffersAreRecordedAndUploaded() throws Exception {
        // the start (app-open ad asked for, offer of the first launch) and a scan of a shared picture
        MainActivity main = AdsTest.shareCode("https://example.com/stats");
        ResultActivity result = AppStart.next(main, ResultActivity.class);
        // the offer behind the ad card's close
        result.adManager.nativeAdView.findViewById(R.id.ad_close).performClick();
        ShadowDialog.getLatestDialog().dismiss();

        // a creation: a text code made from the create page, then a locked decoration tried
        main.findViewById(R.id.ib_tab_creator).performClick();
        CreateHistoryFragment page = (CreateHistoryFragment) main.fragments.get(2);
        // The adapter's click listener is called directly with position 2 and null views, instead
        // of tapping an item view.
        page.emptyAdapter.itemClickListener.onItemClick(page.emptyAdapter, null, null, 2);
        // settle after each step lets the history pool and the main looper finish, so the menu
        // card and the started activity are in place before the next click.
        AppStart.settle();
        page.createMenuCard.findViewById(R.id.rl_main_barcode_entrance).performClick();
        AppStart.settle();
        CreateActivity form = AppStart.next(main, CreateActivity.class);
        ((EditText) form.findViewById(R.id.edit_text)).setText("made here");
        form.saveButton.performClick();
        CreateResultActivity created = AppStart.next(form, CreateResultActivity.class);
        created.findViewById(R.id.a_CreateResult_AixinQR_btn).performClick();
        DecorationActivity gallery = AppStart.next(created, DecorationActivity.class);
        gallery.findViewById(R.id.tv_sure).performClick();
        AppStart.settle();

        List<String> general = events(StatisticBean101.class);
        assertTrue(general.toString(), general.contains("TYPE_SCAN_RESULT"));
        assertTrue(general.toString(), general.contains("TYPE_DECO_ClICK_UNCLICK"));
        assertTrue(general.toString(), general.contains("f000_app_dy1_show"));
        List<String> ads = events(StatisticBean104.class);
        assertTrue(ads.toString(), ads.containsAll(Arrays.asList("t000_ad_quest", "f000_ad_show", "c000_ad_close")));
        // stored counts every row in the three tables before the upload, which is the number the
        // server must then receive.
        int stored = general.size() + ads.size() + events(StatisticBean59.class).size();
        assertTrue(events(StatisticBean59.class).contains("f000"));

        // the upload the app runs at its start sends every row; the server keeps them, the database lets them go
        int before = server.rows().size();
        // kept is the store's line count before the upload; the server adds one line per row, so
        // the count must grow by exactly stored.
        int kept = Files.readAllLines(store.toPath()).size();
        StatisticManager.upload();
        // Polls up to 250 times at 20 ms, about 5 s in all, because the upload's rows reach the
        // server after upload returns.
        for (int i = 0; i < 250 && server.rows().size() < before + stored; i++) {
            Thread.sleep(20);
        }
        List<String> received = new ArrayList<>();
        for (JsonObject row : server.rows().subList(before, server.rows().size())) {
            received.add(row.get("op").getAsString());
        }
        // An exact count means no row was sent twice and none was left out.
        assertEquals(stored, received.size());
        assertTrue(received.containsAll(general));
        assertEquals(kept + stored, Files.readAllLines(store.toPath()).size());
        // The database rows go away only after the server's answer, so the test waits up to about
        // 1 s for the ad table to empty before checking all three tables.
        for (int i = 0; i < 50 && !events(StatisticBean104.class).isEmpty(); i++) {
            Thread.sleep(20);
        }
        assertTrue(events(StatisticBean101.class).isEmpty() && events(StatisticBean104.class).isEmpty()
                && events(StatisticBean59.class).isEmpty());
    }

    /**
     * The tests that call this helper then expect the given name as the op of a StatisticBean101
     * row.
     */
    static void record(String name) {
        d5 event = new d5();
        event.b = name;
        o1_2.A(event);
    }

    @Test
    public void versionTwoStatisticsFileIsRebuiltAtFirstUse() throws Exception {
        // as left by an older version: the start's upload has opened the file, so it is put back before a new open
        StatisticManager.uploadAll();
        StatisticManager.dao().database.close();
        AppDatabase.INSTANCE = null;
        // The file is deleted and recreated by hand with a version-2 schema holding one row; the
        // next open must rebuild it, so that row does not survive.
        RuntimeEnvironment.getApplication().deleteDatabase("evnevo_statistic_db");
        File file = RuntimeEnvironment.getApplication().getDatabasePath("evnevo_statistic_db");
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(file, null);
        old.execSQL("CREATE TABLE StatisticBean101 (id INTEGER PRIMARY KEY, op TEXT)");
        old.execSQL("INSERT INTO StatisticBean101 (op) VALUES ('from version 2')");
        old.setVersion(2);
        old.close();
        record("after the upgrade");
        // Only the new event is expected, which shows that the old row was dropped with the old
        // schema.
        assertEquals(Arrays.asList("after the upgrade"), events(StatisticBean101.class));
    }

    @Test
    public void refusedUploadKeepsTheRowsForTheNextOne() throws Exception {
        // the upload that the app queued at its start runs first, so that it can't take the row
        Field uploader = StatisticManager.class.getDeclaredField("uploader");
        uploader.setAccessible(true);
        ((ExecutorService) uploader.get(null)).submit(() -> { }).get();
        record("kept");
        String setting = System.getProperty("qr.settings");
        File wrongKey = File.createTempFile("qrsettings", ".properties");
        // The copy differs from the current settings only in the statistic key, so the server
        // refuses the upload while the URL and code stay correct.
        Files.write(wrongKey.toPath(), new String(Files.readAllBytes(new File(setting).toPath()), StandardCharsets.UTF_8)
                .replace("statistic.key=qr-key", "statistic.key=other").getBytes(StandardCharsets.UTF_8));
        ExecutorService background = Executors.newSingleThreadExecutor();
        try {
            System.setProperty("qr.settings", wrongKey.getPath());
            // uploadAll answers false for the refused upload and the row stays; with the right key
            // it answers true and the table is emptied.
            assertFalse(background.submit(StatisticManager::uploadAll).get());
            assertEquals(Arrays.asList("kept"), events(StatisticBean101.class));
            System.setProperty("qr.settings", setting);
            assertTrue(background.submit(StatisticManager::uploadAll).get());
            assertTrue(events(StatisticBean101.class).isEmpty());
        } finally {
            // The finally block restores the original setting even when an assertion fails, so
            // later tests see the right key.
            System.setProperty("qr.settings", setting);
            background.shutdown();
        }
    }
}
