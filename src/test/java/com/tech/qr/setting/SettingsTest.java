/*
 * Drives the app under Robolectric from its launch through the settings page, and checks what each
 * switch, dialog and screen there does. freshState and noSettings reset the static singletons that
 * carry settings, A/B config and the subscription, so no test inherits another's state. Each test
 * clicks real views, then calls idle() or an AppStart helper to run what the clicks posted. Only
 * after that does it read views, intents, the clipboard or the stored values. switchTab counts
 * rating dialogs before and after a tab click, so a rise in the count marks a prompt.
 */
package com.tech.qr.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.tech.qr.AppStart;
import com.tech.qr.R;
import com.tech.qr.main.MainActivity;
import com.tech.qr.pay.PayManager;
import com.tech.qr.pay.entity.SubAvailableBean;
import com.tech.qr.scan.ScanFragment;
import com.tech.qr.scan.activity.ResultActivity;
import com.tech.qr.setting.activity.AboutActivity;
import com.tech.qr.setting.activity.DevActivity;
import com.tech.qr.setting.view.ExploreFunDlg;
import com.tech.qr.setting.view.FiveStarDlg;
import com.tech.qr.setting.view.SlideButton;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.FileWriter;

import ad.config.AdConfig;
import app.ui.AnalyticsTracker;
import localserver.PhishingServer;

/** From the app's start: the settings page, its switches and what reads them, its dialogs, About and Dev. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Before
    public void freshState() {
        // Both singletons are static and shared across tests; nulling them keeps one test's stored
        // switches and A/B flag from reaching the next.
        AnalyticsTracker.instance = null;
        AdConfig.instance = null;
        // PayManager is created before paid(false), so the state it restores at creation is
        // flushed by idle() first and the test's unpaid value lands last.
        PayManager.getInstance2();
        idle(); // the state it restores at its creation is posted
        paid(false);
        // Any media source reports a 300 ms duration and no preparation delay, so the scan sound
        // can start playing in the test.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
    }

    @After
    public void noSettings() {
        AppStart.offlineServers();
        AdConfig.instance = null;
        // Set back to unpaid so the subscription the first test turns on does not outlive it.
        paid(false);
    }

    static void paid(boolean paid) {
        PayManager.getInstance2().subAvailability.setValue(new SubAvailableBean(paid, paid ? "test" : ""));
    }

    static void idle() {
        // Runs the tasks queued on the main looper so far; the tests call it after clicks whose
        // effects are posted rather than run at once.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The app from its launcher, the offer of a launch closed. */
    static MainActivity start() {
        MainActivity main = AppStart.toMain();
        // Closing the dialog shown at launch means a later getLatestDialog() returns only a dialog
        // the test itself opened.
        if (ShadowDialog.getLatestDialog() != null) {
            ShadowDialog.getLatestDialog().dismiss();
        }
        return main;
    }

    static SettingFragment settingsPage(MainActivity main) {
        main.findViewById(R.id.ib_tab_settings).performClick();
        AppStart.settle();
        // Index 3 is the settings page, matching R.id.ib_tab_settings as the fourth entry in
        // switchTab's button array.
        return (SettingFragment) main.fragments.get(3);
    }

    static String clipboard(Context context) {
        ClipboardManager clip = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Null means nothing was ever copied, which the scan test tells apart from any copied
        // text.
        return clip.hasPrimaryClip() ? String.valueOf(clip.getPrimaryClip().getItemAt(0).getText()) : null;
    }

    static int shownPrompts() {
        int n = 0;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // getShownDialogs keeps dismissed dialogs too, so the count only grows and any rise
            // means a new prompt.
            n += dialog instanceof FiveStarDlg ? 1 : 0;
        }
        return n;
    }

    /** A tab switch as the user makes it; true when it brought up the automatic rating prompt. */
    static boolean switchTab(MainActivity main, int tab) {
        int before = shownPrompts();
        // Indexes 0 to 3 are scan, create, creator and settings; the tests alternate 2 and 1 so
        // every call really changes the tab.
        int[] buttons = {R.id.ib_tab_scan, R.id.ib_tab_create, R.id.ib_tab_creator, R.id.ib_tab_settings};
        main.findViewById(buttons[tab]).performClick();
        idle();
        return shownPrompts() > before;
    }

    @Test
    public void switchesStoreAndTheirReadersActOnThem() throws Exception {
        PhishingServer server = new PhishingServer();
        // The properties file, named by the qr.settings system property, gives the local server's
        // URL under phishing.url.
        File file = File.createTempFile("qrsettings", ".properties");
        try (FileWriter out = new FileWriter(file)) {
            out.write("phishing.url=" + server.url() + "\n");
        }
        System.setProperty("qr.settings", file.getPath());
        String[] keys = {"setting_auto_web", "setting_auto_copy_clip", "setting_shake", "setting_sound"};
        // each switch is tapped on, later off, so that every scan has another set of switches on
        int[][] taps = {{0, 2}, {1, 2, 3}, {0, 3}, {1}};
        // Traced from all off: round 0 turns on web and shake; round 1 turns on copy and sound and
        // turns shake off; round 2 turns web and sound off; round 3 turns copy off. The scans in
        // rounds 0, 1 and 2 therefore see {web, shake}, {web, copy, sound} and {copy}.
        boolean[] on = new boolean[4];
        // The expected clipboard: with copy off it keeps the last copied text, or null if nothing
        // was copied yet.
        String copied = null;
        MainActivity main = null;
        SlideButton[] buttons = null;
        try {
            // the URL check that precedes the automatic opening is premium: paid by the test's own code
            paid(true);
            for (int round = 0; round < taps.length; round++) {
                // Rounds 0 and 1 relaunch the app after clearing the tracker, so the check below
                // shows the switches were stored and restored. Rounds 2 and 3 reuse the last
                // page's buttons.
                if (round < 2) {
                    AnalyticsTracker.instance = null;
                    main = start();
                    SettingFragment page = settingsPage(main);
                    buttons = new SlideButton[]{page.autoWebButton, page.autoCopyButton, page.vibrationButton, page.tipsButton};
                    for (int i = 0; i < 4; i++) {
                        assertEquals("restored " + keys[i], on[i], buttons[i].isOpen);
                    }
                }
                for (int i : taps[round]) {
                    on[i] = !on[i];
                    buttons[i].performClick();
                    assertEquals(keys[i], on[i], buttons[i].isOpen);
                    assertEquals(keys[i], on[i], AnalyticsTracker.getInstance().getBoolean(keys[i]));
                }
                // The last round only taps, so it needs no scan.
                if (round == 3) {
                    break;
                }
                // a code read by the camera: feedback, result screen, clipboard, the checked URL opened or not
                String url = "https://shop.example/" + round;
                ScanFragment scan = main.scanFragment;
                // The decoded text goes straight to the camera controller; no camera frame is
                // involved.
                scan.cameraController.handleDecode(new Result(url, null, null, BarcodeFormat.QR_CODE));
                Vibrator vibrator = (Vibrator) main.getSystemService(Context.VIBRATOR_SERVICE);
                assertEquals(on[2], shadowOf(vibrator).isVibrating());
                assertEquals(on[3], scan.mediaPlayer != null && scan.mediaPlayer.isPlaying());
                // Vibration and sound are stopped so the next scan's checks start from silence,
                // not from this scan's feedback.
                vibrator.cancel();
                if (scan.mediaPlayer != null) {
                    scan.mediaPlayer.pause();
                }
                ResultActivity result = AppStart.next(main, ResultActivity.class);
                copied = on[1] ? url : copied;
                assertEquals(copied, clipboard(main));
                // Polls up to 250 times with 20 ms sleeps, about 5 s, while the result state is 0.
                // Each pass idles the looper so posted results are delivered.
                for (int i = 0; i < 250 && result.resultLayout.resultData.state == 0; i++) {
                    Thread.sleep(20);
                    idle();
                }
                assertEquals(main.getString(R.string.qrcode_scan_complete), result.resultLayout.statusText.getText().toString());
                Intent opened = shadowOf(result).getNextStartedActivity();
                // An opened URL must equal the scanned one when auto web is on; with it off no
                // activity starts and the expected value is null.
                assertEquals(on[0] ? url : null, opened == null ? null : opened.getDataString());
                // a product barcode: its number is copied as well
                String product = round == 2 ? "96385074" : "4006381333931";
                scan.cameraController.handleDecode(new Result(product, null, null, round == 2 ? BarcodeFormat.EAN_8 : BarcodeFormat.EAN_13));
                AppStart.next(main, ResultActivity.class);
                copied = on[1] ? product : copied;
                assertEquals(copied, clipboard(main));
            }
        } finally {
            // In finally so the local server stops even when an assertion fails.
            server.stop();
        }
    }

    @Test
    public void tipsRatingFeedbackShareAboutAndDev() {
        MainActivity main = start();
        // tips: a marquee of the scan page opens its page of the dialog, a swipe turns the page
        main.scanFragment.getView().findViewById(R.id.tv_marqueue3).performClick();
        idle();
        ExploreFunDlg tips = (ExploreFunDlg) ShadowDialog.getLatestDialog();
        // The third marquee opens at page index 2; one swipe moves it to index 3, whose number
        // reads "4. ".
        assertEquals(2, tips.viewPager.getCurrentItem());
        swipeLeft(tips.viewPager);
        assertEquals(3, tips.viewPager.getCurrentItem());
        assertEquals("4. ", tips.pageNumberText.getText().toString());
        assertEquals(main.getString(R.string.explore_fun_title_4), tips.titleText.getText().toString());
        assertEquals(3, tips.indicator.curItem);
        tips.closeButton.performClick();
        assertFalse(tips.isShowing());

        // the automatic prompt (A/B on) comes after enough tab switches; Later sends the feedback mail and stops it
        AdConfig.getInstance().enabled = true;
        boolean prompted = false;
        // Alternates tabs 2 and 1, at most six times, stopping at the first switch that shows the
        // prompt.
        for (int i = 0; i < 6 && !prompted; i++) {
            prompted = switchTab(main, i % 2 == 0 ? 2 : 1);
        }
        assertTrue(prompted);
        ShadowDialog.getLatestDialog().findViewById(R.id.five_star_later).performClick();
        assertEquals("message/rfc822", chosen(shadowOf(main).getNextStartedActivity()).getType());
        // The || stops at the first switch that prompts, so both must stay quiet for the assertion
        // to pass.
        assertFalse(switchTab(main, 2) || switchTab(main, 1));

        SettingFragment page = settingsPage(main);
        page.exploreFrame.performClick();
        // Opened from settings, the tips dialog starts at page 0, not at a marquee's page.
        assertEquals(0, page.exploreFunDlg.viewPager.getCurrentItem());
        page.exploreFunDlg.dismiss();
        // Rate from the settings opens the store page and stops the prompt as well
        AnalyticsTracker.getInstance().put(true, "mark_auto_show");
        page.fiveStarFrame.performClick();
        page.fiveStarDlg.findViewById(R.id.five_star_rate).performClick();
        Intent rate = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=" + main.getPackageName(), rate.getDataString());
        assertFalse(switchTab(main, 2) || switchTab(main, 3));

        // This frame leads to the mail chooser (message/rfc822), the same target as Later in the
        // prompt.
        page.rateFrame.performClick();
        assertEquals("message/rfc822", chosen(shadowOf(main).getNextStartedActivity()).getType());
        page.shareFrame.performClick();
        Intent share = chosen(shadowOf(main).getNextStartedActivity());
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=" + main.getPackageName()));

        page.aboutFrame.performClick();
        AboutActivity about = AppStart.next(main, AboutActivity.class);
        assertEquals("V1.0", ((TextView) about.findViewById(R.id.txt_version)).getText().toString());
        about.findViewById(R.id.txt_policy).performClick();
        assertEquals("http://resource.vendor.example/legal/privacy.html", shadowOf(about).getNextStartedActivity().getDataString());
        about.findViewById(R.id.txt_term_of_use).performClick();
        assertEquals("http://resource.vendor.example/legal/statement.html", shadowOf(about).getNextStartedActivity().getDataString());

        // the Dev page keeps its switches, and they pass no purchase check
        about.findViewById(R.id.img_dev).performClick();
        DevActivity dev = AppStart.next(about, DevActivity.class);
        dev.vipSwitch.performClick();
        dev.subscribeSwitch.performClick();
        dev.finish();
        about.findViewById(R.id.img_dev).performClick();
        DevActivity again = AppStart.next(about, DevActivity.class);
        // Only vip and subscribe were tapped, so the reopened page should read on, off, on for
        // vip, buy and subscribe.
        assertEquals("true false true", again.vipSwitch.isChecked() + " " + again.buySwitch.isChecked() + " " + again.subscribeSwitch.isChecked());
        assertFalse(PayManager.isAvailable());
        about.findViewById(R.id.img_back).performClick();
        assertTrue(about.isFinishing());
    }

    static Intent chosen(Intent chooser) {
        // A chooser wraps the real intent in EXTRA_INTENT, which is returned for the type and
        // extras checks.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    /** A finger drags the pager from right to left. */
    static void swipeLeft(android.view.View pager) {
        int w = pager.getWidth();
        int y = pager.getHeight() / 2;
        // At width 0 every point would sit at x 0, and the pager would see no drag.
        assertTrue("the dialog is laid out", w > 0);
        long t = SystemClock.uptimeMillis();
        // For a 1000 px wide pager the finger passes x 900, 700, 400 and 100.
        float[] xs = {w * 0.9f, w * 0.7f, w * 0.4f, w * 0.1f};
        for (int i = 0; i < xs.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == xs.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // Every event shares downTime t and comes 20 ms after the last, so the pager reads
            // them as one gesture.
            MotionEvent event = MotionEvent.obtain(t, t + i * 20, action, xs[i], y, 0);
            pager.dispatchTouchEvent(event);
            event.recycle();
        }
        idle();
    }

    @Test
    public void automaticRatingPromptFollowsItsConditions() {
        MainActivity main = start();
        AdConfig.getInstance().enabled = true;
        StringBuilder seen = new StringBuilder();
        // Traced: switches 1 to 3 are too few; the 4th prompts; the 5th is paid and stays quiet;
        // the 6th and 7th prompt, making three for the day; the 8th and 9th stay quiet.
        for (int i = 0; i < 9; i++) {
            paid(i == 4);
            boolean prompted = switchTab(main, i % 2 == 0 ? 2 : 1);
            seen.append(prompted ? 'P' : '-');
            if (prompted) {
                ShadowDialog.getLatestDialog().findViewById(R.id.close_view).performClick();
            }
        }
        // more than newUserSecondary (3) switches, never for a subscriber, at most dayShowTime (3) a day; X leaves it on
        assertEquals("---P-PP--", seen.toString());
        AdConfig.getInstance().enabled = false;
        // With the A/B flag off and mark_show_date cleared, the daily cap can't be what blocks the
        // prompt, so the flag alone must. Closing with X never wrote mark_auto_show.
        AnalyticsTracker.getInstance().put(null, "mark_show_date");
        assertFalse(switchTab(main, 2));
        assertNull(AnalyticsTracker.getInstance().get("mark_auto_show"));
    }
}
