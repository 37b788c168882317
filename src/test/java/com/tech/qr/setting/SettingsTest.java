package com.tech.qr.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Vibrator;
import android.widget.TextView;

import com.tech.qr.R;
import com.tech.qr.main.MainActivity;
import com.tech.qr.scan.ScanFragment;
import com.tech.qr.scan.activity.ResultActivity;
import com.tech.qr.setting.activity.AboutActivity;
import com.tech.qr.setting.activity.DevActivity;
import com.tech.qr.setting.view.SlideButton;
import com.tech.qr.pay.PayManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

import app.ui.AnalyticsTracker;
import result.ScanResult;

/** J16 and J17: the settings page of MainActivity, its dialogs and the About and Dev pages. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Before
    public void freshStore() {
        AnalyticsTracker.instance = null;
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    static SettingFragment settingsPage(MainActivity activity) {
        activity.viewPager.setCurrentItem(3);
        idle();
        return (SettingFragment) activity.fragments.get(3);
    }

    /** Taps the switch and returns what it shows and what the store holds under key. */
    static String tap(SettingFragment page, int id, String key) {
        SlideButton button = page.rootView.findViewById(id);
        button.performClick();
        idle();
        return button.isOpen + "/" + AnalyticsTracker.getInstance().getBoolean(key);
    }

    static String clipboard() {
        ClipboardManager clip = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        return clip.hasPrimaryClip() ? String.valueOf(clip.getPrimaryClip().getItemAt(0).getText()) : null;
    }

    static void showResult(String text) {
        ScanResult result = new ScanResult();
        result.type = 0;
        result.text = text;
        result.raw = text;
        Robolectric.buildActivity(ResultActivity.class, new Intent().putExtra("key_result", result)).setup();
        idle();
    }

    @Test
    public void switchesShowStoreAndTakeEffect() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        SettingFragment page = settingsPage(activity);
        String[][] switches = {{"" + R.id.sbtn_auto_web, "setting_auto_web"}, {"" + R.id.sbtn_auto_copy, "setting_auto_copy_clip"},
                {"" + R.id.sbtn_vibration, "setting_shake"}, {"" + R.id.sbtn_tips, "setting_sound"}};
        for (String[] s : switches) {
            assertEquals(s[1], "true/true", tap(page, Integer.parseInt(s[0]), s[1]));
        }
        // on: a scan result reaches the clipboard, a scan vibrates and beeps
        showResult("first result");
        assertEquals("first result", clipboard());
        ScanFragment scan = (ScanFragment) activity.fragments.get(1);
        scan.playFeedback();
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        assertTrue(shadowOf(vibrator).isVibrating());
        vibrator.cancel();
        assertTrue(scan.mediaPlayer.isPlaying());
        scan.mediaPlayer.pause();
        for (String[] s : switches) {
            assertEquals(s[1], "false/false", tap(page, Integer.parseInt(s[0]), s[1]));
        }
        // off: nothing is copied, no vibration
        showResult("second result");
        assertEquals("first result", clipboard());
        scan.playFeedback();
        assertFalse(shadowOf(vibrator).isVibrating());
        assertFalse(scan.mediaPlayer.isPlaying());
    }

    @Test
    public void tipsRatingFeedbackShareAboutAndDev() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        SettingFragment page = settingsPage(activity);
        shadowOf(activity).clearNextStartedActivities();

        page.rootView.findViewById(R.id.frm_explore).performClick();
        idle();
        assertTrue(page.exploreFunDlg.isShowing());
        assertEquals(0, page.exploreFunDlg.viewPager.getCurrentItem());
        page.exploreFunDlg.show(2, 1);
        idle();
        assertEquals(2, page.exploreFunDlg.viewPager.getCurrentItem());
        page.exploreFunDlg.viewPager.setCurrentItem(3);
        idle();
        assertEquals("4. ", page.exploreFunDlg.pageNumberText.getText().toString());
        assertEquals(activity.getString(R.string.explore_fun_title_4), page.exploreFunDlg.titleText.getText().toString());
        assertEquals(3, page.exploreFunDlg.indicator.curItem);
        page.exploreFunDlg.findViewById(R.id.img_close).performClick();
        assertFalse(page.exploreFunDlg.isShowing());

        AnalyticsTracker.getInstance().put(true, "mark_auto_show");
        page.rootView.findViewById(R.id.frm_5star).performClick();
        idle();
        page.fiveStarDlg.findViewById(R.id.five_star_rate).performClick();
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=" + activity.getPackageName(), rate.getDataString());
        assertFalse(AnalyticsTracker.getInstance().getBoolean("mark_auto_show", true));

        AnalyticsTracker.getInstance().put(true, "mark_auto_show");
        page.rootView.findViewById(R.id.frm_5star).performClick();
        idle();
        page.fiveStarDlg.findViewById(R.id.five_star_later).performClick();
        Intent later = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, ((Intent) later.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        assertFalse(AnalyticsTracker.getInstance().getBoolean("mark_auto_show", true));

        page.rootView.findViewById(R.id.frm_sendfeedback).performClick();
        Intent feedback = shadowOf(activity).getNextStartedActivity();
        assertEquals("message/rfc822", ((Intent) feedback.getParcelableExtra(Intent.EXTRA_INTENT)).getType());

        page.rootView.findViewById(R.id.frm_share).performClick();
        Intent share = (Intent) shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=" + activity.getPackageName()));

        page.rootView.findViewById(R.id.frm_about).performClick();
        Intent aboutIntent = shadowOf(activity).getNextStartedActivity();
        assertEquals(AboutActivity.class.getName(), aboutIntent.getComponent().getClassName());
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, aboutIntent).setup().get();
        assertEquals("V1.0", ((TextView) about.findViewById(R.id.txt_version)).getText().toString());
        about.findViewById(R.id.txt_policy).performClick();
        assertEquals("http://resource.vendor.example/legal/privacy.html", shadowOf(about).getNextStartedActivity().getDataString());
        about.findViewById(R.id.txt_term_of_use).performClick();
        assertEquals("http://resource.vendor.example/legal/statement.html", shadowOf(about).getNextStartedActivity().getDataString());

        about.findViewById(R.id.img_dev).performClick();
        Intent devIntent = shadowOf(about).getNextStartedActivity();
        assertNotNull(devIntent);
        DevActivity dev = Robolectric.buildActivity(DevActivity.class, devIntent).setup().get();
        dev.vipSwitch.setChecked(true);
        dev.buySwitch.setChecked(true);
        assertTrue(AnalyticsTracker.getInstance().getBoolean("text_vip"));
        assertTrue(AnalyticsTracker.getInstance().getBoolean("text_buy"));
        DevActivity again = Robolectric.buildActivity(DevActivity.class, devIntent).setup().get();
        assertTrue(again.vipSwitch.isChecked());
        assertFalse(again.subscribeSwitch.isChecked());
        // the developer switches pass no purchase check
        assertFalse(PayManager.isAvailable());

        about.findViewById(R.id.img_back).performClick();
        assertTrue(about.isFinishing());
    }
}
