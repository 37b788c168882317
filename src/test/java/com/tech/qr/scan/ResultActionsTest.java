/*
 * Scans pictures through PictureScanTest's helpers and checks what each result-screen button fires
 * and when a URL opens by itself. tap turns one button press into a short text: the started intent
 * (taken out of a chooser), its data, type and sorted extras, plus any clipboard text. Each
 * comparison then needs only one string per action. The auto-open test starts a local
 * PhishingServer and names it in the settings file given by the qr.settings system property. It
 * then switches the subscription and the setting_auto_web value between scans, and opened waits
 * for the URL check before reading what started.
 */
package com.tech.qr.scan;

import static com.tech.qr.scan.PictureScanTest.png;
import static com.tech.qr.scan.PictureScanTest.qr;
import static com.tech.qr.scan.PictureScanTest.scan;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import com.google.zxing.BarcodeFormat;
import com.tech.qr.AppStart;
import com.tech.qr.R;
import com.tech.qr.db.QRScanRoomDatabase;
import com.tech.qr.main.MainActivity;
import com.tech.qr.pay.PayManager;
import com.tech.qr.pay.entity.SubAvailableBean;
import com.tech.qr.scan.activity.ResultActivity;
import com.tech.qr.scan.view.ResultLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileWriter;
import java.util.Arrays;
import java.util.TreeSet;

import app.ui.AnalyticsTracker;
import localserver.PhishingServer;

/** The actions of the result screen, on results scanned from pictures, and the auto-open setting. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ResultActionsTest {

    @Before
    public void freshStart() {
        QRScanRoomDatabase.instance = null;
        AnalyticsTracker.instance = null;
        PayManager.getInstance2().subAvailability.setValue(new SubAvailableBean(false, ""));
    }

    /** Taps the button and tells what it fired: the started intent (inside a chooser) and the clipboard. */
    static String tap(ResultActivity screen, View button) {
        // Clearing the clipboard first means any clip in the output came from this tap.
        ClipboardManager clip = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        clip.clearPrimaryClip();
        button.performClick();
        StringBuilder out = new StringBuilder();
        // This consumes only the next started intent, so each tap reports what it fired itself.
        Intent intent = shadowOf(screen).getNextStartedActivity();
        if (intent != null && Intent.ACTION_CHOOSER.equals(intent.getAction())) {
            intent = intent.getParcelableExtra(Intent.EXTRA_INTENT);
        }
        if (intent != null) {
            // Only the "android.intent.action." prefix is cut, so other actions keep their full
            // name, for example android.net.wifi.PICK_WIFI_NETWORK.
            out.append(intent.getAction().replace("android.intent.action.", ""));
            if (intent.getData() != null) {
                out.append(' ').append(intent.getData().getScheme()).append(':').append(intent.getData().getSchemeSpecificPart());
            }
            out.append(intent.getType() == null ? "" : " " + intent.getType());
            Bundle extras = intent.getExtras() == null ? new Bundle() : intent.getExtras();
            for (String key : new TreeSet<>(extras.keySet())) {
                Object value = extras.get(key);
                out.append(' ').append(key.replace("android.intent.extra.", "")).append('=')
                        .append(value instanceof String[] ? Arrays.toString((String[]) value) : value);
            }
        }
        if (clip.hasPrimaryClip()) {
            out.append(out.length() == 0 ? "" : " ").append("clip=").append(clip.getPrimaryClip().getItemAt(0).getText());
        }
        return out.toString();
    }

    @Test
    public void eachActionFiresWithTheDecodedContent() throws Exception {
        MainActivity main = AppStart.toMain();

        ResultLayout v = scan(main, qr("Hello there")).resultLayout;
        // The layout's context is the result activity, and tap reads that activity's started
        // intents and clipboard.
        ResultActivity s = (ResultActivity) v.getContext();
        // For plain text, secondaryActionButton copies and copyButton shares; the assertions show
        // which button does what.
        assertEquals("clip=Hello there", tap(s, v.secondaryActionButton));
        assertEquals("SEND text/plain TEXT=Hello there", tap(s, v.copyButton));

        v = scan(main, qr("https://example.com/menu")).resultLayout;
        s = (ResultActivity) v.getContext();
        assertEquals("VIEW https://example.com/menu", tap(s, v.primaryActionButton));
        assertEquals("clip=https://example.com/menu", tap(s, v.secondaryActionButton));
        assertEquals("SEND text/plain TEXT=https://example.com/menu", tap(s, v.copyButton));

        v = scan(main, qr("TEL:+15550100")).resultLayout;
        s = (ResultActivity) v.getContext();
        // For a phone number, the dial intent drops the TEL: prefix, and the share text adds a
        // "Phone: " label.
        assertEquals("DIAL tel:+15550100", tap(s, v.secondaryActionButton));
        assertEquals("clip=+15550100", tap(s, v.copyButton));
        assertEquals("SEND text/plain TEXT=Phone: +15550100", tap(s, v.tertiaryActionButton));

        v = scan(main, qr("SMSTO:+15550100:Meet at 6")).resultLayout;
        s = (ResultActivity) v.getContext();
        assertEquals("SENDTO smsto:+15550100 sms_body=Meet at 6", tap(s, v.secondaryActionButton));

        v = scan(main, qr("MATMSG:TO:bob@example.com;SUB:Hi;BODY:See you;;")).resultLayout;
        s = (ResultActivity) v.getContext();
        assertEquals("SEND message/rfc822 EMAIL=[bob@example.com] TEXT=See you", tap(s, v.secondaryActionButton));

        v = scan(main, qr("BEGIN:VCARD\nVERSION:3.0\nN:Ann Lee\nTEL:+15551234\nEMAIL:ann@example.com\nORG:Acme\nEND:VCARD")).resultLayout;
        s = (ResultActivity) v.getContext();
        assertEquals("INSERT_OR_EDIT vnd.android.cursor.item/raw_contact company=Acme email=ann@example.com job_title= "
                + "name=Ann Lee phone=+15551234 phone_type=3 postal=", tap(s, v.primaryActionButton));
        assertEquals("DIAL tel:+15551234", tap(s, v.secondaryActionButton));
        // the copy icon of a row copies its value
        assertEquals("clip=Ann Lee", tap(s, v.row1Icon));

        v = scan(main, qr("WIFI:S:HomeNet;T:WPA;P:secret123;;")).resultLayout;
        s = (ResultActivity) v.getContext();
        // One tap both starts the Wi-Fi picker and copies the password.
        assertEquals("android.net.wifi.PICK_WIFI_NETWORK clip=secret123", tap(s, v.primaryActionButton));
        assertEquals("SEND text/plain TEXT=Wi-Fi: HomeNet\nPassword: secret123\nSecurity: WPA", tap(s, v.secondaryActionButton));

        v = scan(main, png("4006381333931", BarcodeFormat.EAN_13, 600, 400, 600, 400, Color.BLACK, Color.WHITE)).resultLayout;
        s = (ResultActivity) v.getContext();
        // For a product barcode, the two buttons open two web searches for the number.
        assertEquals("VIEW http://www.ebay.com/sch/i.html?_nkw=4006381333931", tap(s, v.primaryActionButton));
        assertEquals("VIEW http://www.google.com/search?q=4006381333931", tap(s, v.secondaryActionButton));
    }

    @Test
    public void urlOpensByItselfOnlyWhenAutoOpenIsOnAndTheCheckRan() throws Exception {
        PhishingServer server = new PhishingServer();
        // The settings file sets phishing.url to the local server. Its path goes in the
        // qr.settings system property before the app starts.
        File file = File.createTempFile("qrsettings", ".properties");
        try (FileWriter out = new FileWriter(file)) {
            out.write("phishing.url=" + server.url() + "\n");
        }
        System.setProperty("qr.settings", file.getPath());
        try {
            MainActivity main = AppStart.toMain();
            AnalyticsTracker.getInstance().put(true, "setting_auto_web");
            // unpaid: no URL check, so nothing opens by itself
            assertNull(shadowOf(scan(main, qr("https://example.com/a"))).getNextStartedActivity());

            PayManager.getInstance2().subAvailability.setValue(new SubAvailableBean(true, "test"));
            assertEquals("VIEW https://example.com/b", opened(scan(main, qr("https://example.com/b"))));
            AnalyticsTracker.getInstance().put(false, "setting_auto_web");
            // With auto-open off again, the check still runs, but the screen opens nothing.
            assertEquals("", opened(scan(main, qr("https://example.com/c"))));
        } finally {
            // Cleanup runs in finally so a failed assertion doesn't leave the local server
            // running.
            AppStart.offlineServers();
            server.stop();
        }
    }

    /** Waits for the URL check to answer "safe" and tells what the screen opened by itself. */
    static String opened(ResultActivity screen) throws Exception {
        // Polls about 10 s while state is still 0, pumping the main looper so the check's answer
        // is delivered.
        for (int i = 0; i < 500 && screen.resultLayout.resultData.state == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Requires the status to read scan complete. Otherwise an empty result could mean the
        // check never ended rather than that nothing was opened.
        assertEquals(screen.getString(R.string.qrcode_scan_complete), screen.resultLayout.statusText.getText().toString());
        Intent intent = shadowOf(screen).getNextStartedActivity();
        // Returns an empty string when nothing started, and otherwise the short action and the
        // full data URI.
        return intent == null ? "" : intent.getAction().replace("android.intent.action.", "") + " " + intent.getDataString();
    }
}
