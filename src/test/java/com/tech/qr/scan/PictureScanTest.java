/*
 * Drives the app under Robolectric from the scan page to the result screen with generated barcode
 * pictures, then checks what the screen shows and the scan_history row that gets saved. png and qr
 * draw a code with ZXing into a PNG, and register puts those bytes behind a content URI. pick taps
 * the gallery button and answers the picker with that URI, and scan waits until both a started
 * activity and one more history row appear. waitUntil pumps the main looper while the decode
 * thread works. The row counts assume freshStart has emptied the database before each test.
 */
package com.tech.qr.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.tech.qr.AppStart;
import com.tech.qr.boot.SplashActivity;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import app.qr.model.BaseRecord;
import app.ui.AnalyticsTracker;
import result.ScanResult;

/** A picture from the gallery and its "no code" dialog, a shared image, and the history save of a scan. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PictureScanTest {

    /**
     * Drops the database and tracker singletons and sets the subscription to unavailable before
     * each test. The row checks count from an empty scan_history: the shared-picture test waits
     * for rows() == 1 and the no-code test expects 0.
     */
    @Before
    public void freshStart() {
        QRScanRoomDatabase.instance = null;
        AnalyticsTracker.instance = null;
        PayManager.getInstance2().subAvailability.setValue(new SubAvailableBean(false, ""));
    }

    /** A PNG of width x height, white, with the code of payload drawn codeWidth x codeHeight at the top left in ink on paper. */
    static byte[] png(String payload, BarcodeFormat format, int codeWidth, int codeHeight, int width, int height, int ink, int paper)
            throws Exception {
        // Only the top-left codeWidth x codeHeight block is copied from the matrix, and the rest
        // of the picture stays white. So codeWidth must not exceed width and codeHeight must not
        // exceed height. The 1170x2532 screenshot case gets a 1170x1170 code above a white strip
        // 1362 pixels tall.
        BitMatrix code = new MultiFormatWriter().encode(payload, format, codeWidth, codeHeight);
        int[] pixels = new int[width * height];
        Arrays.fill(pixels, Color.WHITE);
        for (int y = 0; y < codeHeight; y++) {
            for (int x = 0; x < codeWidth; x++) {
                // The index is row-major over the full picture width, not the code width. With
                // width 1170, pixel (x=5, y=2) lands at 2*1170+5 = 2345.
                pixels[y * width + x] = code.get(x, y) ? ink : paper;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless and ignores the quality argument, so the decoder sees exactly ink and
        // paper.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /**
     * A black-on-white QR code that fills the whole 600x600 picture, with no margin.
     */
    static byte[] qr(String payload) throws Exception {
        return png(payload, BarcodeFormat.QR_CODE, 600, 600, 600, 600, Color.BLACK, Color.WHITE);
    }

    static void waitUntil(BooleanSupplier done) throws Exception {
        // Polls at most 500 times with 20 ms sleeps, about 10 s in all. Idling the main looper
        // each round runs whatever the decode thread posted back, so the dialog or result screen
        // can appear.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Checked once more after the loop, so a timeout fails here with the message instead of
        // going on with a half-finished scan.
        assertTrue("the picture was decoded in time", done.getAsBoolean());
        AppStart.settle();
    }

    static int rows() {
        Cursor cursor = QRScanRoomDatabase.getInstance().query("SELECT COUNT(*) FROM scan_history", null);
        cursor.moveToFirst();
        int count = cursor.getInt(0);
        cursor.close();
        return count;
    }

    /** The newest scan_history row: type, data (the decoded text) and the typed columns that are set. */
    static String lastRow() {
        // Columns keep the SELECT order, and null ones are skipped. The expected strings in the
        // tests therefore list only the columns a code type fills, for example type, data and
        // content_text for a URL.
        Cursor c = QRScanRoomDatabase.getInstance().query("SELECT type, data, content_text, contact_name, phone_num, email, "
                + "address, ssid, encryption FROM scan_history ORDER BY id DESC LIMIT 1", null);
        c.moveToFirst();
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < c.getColumnCount(); i++) {
            if (!c.isNull(i)) {
                out.append(out.length() == 0 ? "" : "|").append(c.getColumnName(i)).append('=').append(c.getString(i));
            }
        }
        c.close();
        return out.toString();
    }

    /** What the result screen shows: its title, each visible label=value row, the free-text box. */
    static String shown(ResultActivity result) {
        // The arrays are matched by index, so each visible container shows the label of one view
        // and the value of the next. Index 0 pairs headerText with row1Text, and only while
        // footerLayout is visible.
        ResultLayout v = result.resultLayout;
        TextView[] labels = {v.headerText, v.row1Label, v.row2Label, v.row3Label, v.row4Label, v.row5Label};
        TextView[] values = {v.row1Text, v.row2Text, v.row3Text, v.row4Text, v.row5Text, v.row6Text};
        View[] rows = {v.footerLayout, v.row1Container, v.row2Container, v.row3Container, v.row4Container, v.row5Container};
        StringBuilder out = new StringBuilder(v.titleText.getText());
        for (int i = 0; i < rows.length; i++) {
            if (rows[i].getVisibility() == View.VISIBLE) {
                out.append('|').append(labels[i].getText()).append('=').append(values[i].getText());
            }
        }
        if (v.row6Container.getVisibility() == View.VISIBLE) {
            // The free-text box adds only its label, with no value.
            out.append('|').append(v.row6Label.getText());
        }
        return out.toString();
    }

    /** The user taps the gallery button of the scan page and picks this picture (a content URI, as the gallery gives). */
    static void pick(MainActivity main, byte[] picture) {
        main.scanFragment.galleryButton.performClick();
        // Robolectric records a for-result start in both the for-result queue and the plain
        // started queue.
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, request.intent.getAction());
        assertEquals("image/*", request.intent.getType());
        // Consumes the picker intent from the plain queue too. Otherwise scan's
        // peekNextStartedActivity would see the picker and not the result screen.
        shadowOf(main).getNextStartedActivity();
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(register(main, picture)));
    }

    /** Picks the picture from the gallery and returns the result screen it opens, once its record is saved. */
    static ResultActivity scan(MainActivity main, byte[] picture) throws Exception {
        // Waiting for both the started screen and the new row ensures the save finished before
        // lastRow is read. This assumes no other row is written in between.
        int before = rows();
        pick(main, picture);
        waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null && rows() == before + 1);
        return AppStart.next(main, ResultActivity.class);
    }

    @Test
    public void galleryPicturesOpenTheirResultAndAreSaved() throws Exception {
        MainActivity main = AppStart.toMain();
        Object[][] cases = {
                // a coloured code: blue modules on orange are darker only with the right luma weights (red/blue swapped: same grey)
                {png("https://example.com/menu", BarcodeFormat.QR_CODE, 600, 600, 600, 600, Color.rgb(0, 80, 255), Color.rgb(255, 160, 0)),
                        "URL|https://example.com/menu", "type=QR_TYPE_URL|data=https://example.com/menu|content_text=https://example.com/menu"},
                // a phone screenshot (1170x2532): its decode canvas side comes out odd before rounding
                {png("WIFI:S:HomeNet;T:WPA;P:secret123;;", BarcodeFormat.QR_CODE, 1170, 1170, 1170, 2532, Color.BLACK, Color.WHITE),
                        "Wi-Fi|Wi-Fi=HomeNet|Password=secret123|Security=WPA",
                        "type=QR_TYPE_WIFI|data=WIFI:S:HomeNet;T:WPA;P:secret123;;|ssid=HomeNet|encryption=WPA"},
                {qr("BEGIN:VCARD\nVERSION:3.0\nN:Ann Lee\nTEL:+15551234\nEMAIL:ann@example.com\nORG:Acme\nEND:VCARD"),
                        "Contact|Name=Ann Lee|Phone=+15551234|Company=Acme|Email=ann@example.com",
                        "contact_name=Ann Lee|phone_num=+15551234|email=ann@example.com"},
                {png("4006381333931", BarcodeFormat.EAN_13, 600, 400, 600, 400, Color.BLACK, Color.WHITE),
                        "Barcode|Barcode=4006381333931", "type=QR_TYPE_BAR|data=4006381333931|content_text=4006381333931"},
        };
        for (int i = 0; i < cases.length; i++) {
            ResultActivity screen = scan(main, (byte[]) cases[i][0]);
            // Every gallery pick must carry sourceType 2 in its key_result extra.
            assertEquals(2, ((ScanResult) screen.getIntent().getSerializableExtra("key_result")).sourceType);
            assertEquals(cases[i][1], shown(screen));
            // Passing lastRow() as the message prints the whole row on failure. contains allows
            // for set columns the case doesn't list.
            assertTrue(lastRow(), lastRow().contains((String) cases[i][2]));
            // the scan-history page got the record through the bus
            BaseRecord announced = (BaseRecord) main.historyFragment.pendingCodes.get(0);
            assertEquals(i + 1, main.historyFragment.pendingCodes.size());
            assertTrue(lastRow().contains("data=" + announced.content.format));
        }
    }

    @Test
    public void sharedPictureIsScannedFromTheLauncher() throws Exception {
        // Writes the picture to a real file, because a file URI in EXTRA_STREAM is what the share
        // path receives.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "shared.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(qr("SMSTO:+15550100:Meet at 6"));
        }
        Intent share = new Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(picture));
        // The share is aimed at the splash screen, so it passes through the launcher flow before
        // reaching the main screen.
        share.setClass(RuntimeEnvironment.getApplication(), SplashActivity.class);
        MainActivity main = AppStart.toMain(share);
        // A shared picture must leave the main screen on page 1 of the pager.
        assertEquals(1, main.viewPager.getCurrentItem());
        waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null && rows() == 1);
        assertEquals("SMS|Recipient=+15550100|Message=Meet at 6", shown(AppStart.next(main, ResultActivity.class)));
        // For an SMSTO code, content_text holds only the message part after the number.
        assertTrue(lastRow().startsWith("type=QR_TYPE_MESSAGE|data=SMSTO:+15550100:Meet at 6|content_text=Meet at 6"));
    }

    @Test
    public void pictureWithoutCodeOffersRetryAndClose() throws Exception {
        MainActivity main = AppStart.toMain();
        // the app's crash handler passes on to the previous one: a crash of the decode thread lands here
        List<Throwable> crashes = new CopyOnWriteArrayList<>();
        // Keeps the app's handler so the finally block can put it back, even when an assertion in
        // the flow fails.
        Thread.UncaughtExceptionHandler appHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> crashes.add(error));
        try {
            noCodeThenRetryAndClose(main);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(appHandler);
        }
        // Comparing the list's text to "[]" makes a failure print every crash that was caught.
        assertEquals("[]", crashes.toString());
    }

    static void noCodeThenRetryAndClose(MainActivity main) throws Exception {
        // Ink and paper are both white, so the 400x400 picture is blank no matter what the 1x1
        // slice of the matrix holds.
        pick(main, png("no code here", BarcodeFormat.QR_CODE, 1, 1, 400, 400, Color.WHITE, Color.WHITE));
        waitUntil(() -> main.scanErrorDialog != null && main.scanErrorDialog.isShowing());
        // The camera's preview callback stays off while the error dialog is up.
        assertFalse(((camera.CameraManager) main.scanFragment.cameraController.cameraManager).previewCallback.enabled);
        // retry: the dialog closes and the picker opens again
        main.scanErrorDialog.findViewById(com.tech.qr.R.id.btn_dlg_error_retry).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(main.scanErrorDialog.isShowing());
        ShadowActivity.IntentForResult again = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, again.intent.getAction());
        // The retry reopens the picker with request code 1 and turns the preview callback back on.
        assertEquals(1, again.requestCode);
        assertTrue(((camera.CameraManager) main.scanFragment.cameraController.cameraManager).previewCallback.enabled);
        // The reopened picker is consumed from the plain queue as well, so the final
        // getNextStartedActivity returns null only when close started nothing.
        assertEquals(again.intent, shadowOf(main).getNextStartedActivity());
        // a file that is no picture at all, then close: the dialog goes, nothing opens, nothing is saved
        byte[] broken = "not a picture".getBytes(StandardCharsets.UTF_8);
        // Bytes that are no image at all must also end in the error dialog rather than a crash.
        shadowOf(main).receiveResult(again.intent, Activity.RESULT_OK, new Intent().setData(register(main, broken)));
        waitUntil(() -> main.scanErrorDialog.isShowing());
        main.scanErrorDialog.findViewById(com.tech.qr.R.id.btn_dlg_error_close).performClick();
        assertFalse(main.scanErrorDialog.isShowing());
        assertNull(shadowOf(main).getNextStartedActivity());
        // Neither the blank picture nor the broken file may leave a history row.
        assertEquals(0, rows());
    }

    static Uri register(MainActivity main, byte[] picture) {
        // A nanoTime suffix gives each pick its own URI, so a new stream is never confused with an
        // earlier one. The supplier builds a fresh stream on every open, so the picture can be
        // read more than once.
        Uri uri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "" + System.nanoTime());
        shadowOf(main.getContentResolver()).registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(picture));
        return uri;
    }
}
