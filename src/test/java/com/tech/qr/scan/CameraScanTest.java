/*
 * Drives the camera scan page from the app's start with Robolectric. Each test dismisses the
 * first-launch offer, gives the preview a surface so the camera opens, then pushes NV21 frames
 * built here through the shadow camera's preview callback. Decoding answers off the main thread,
 * so waitFor polls with short sleeps while idling the main looper. Results are read from the
 * started intent, the result screen, the scan history table read straight from its SQLite file,
 * and the vibrator and beep chosen by the settings. Continuous mode and the URL check depend on
 * the subscription state set through PayManager, and the URL check talks to a local PhishingServer
 * named through the qr.settings system property.
 */
package com.tech.qr.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Point;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.tech.qr.AppStart;
import com.tech.qr.R;
import com.tech.qr.db.QRScanRoomDatabase;
import com.tech.qr.main.MainActivity;
import com.tech.qr.pay.PayManager;
import com.tech.qr.pay.entity.SubAvailableBean;
import com.tech.qr.pay.view.SubsDialogFactory$AbstractSubsDialog;
import com.tech.qr.scan.activity.ResultActivity;
import com.tech.qr.scan.view.ZoomView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileWriter;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.scan.ScanHelper;
import app.ui.AnalyticsTracker;
import camera.CameraManager;
import localserver.PhishingServer;
import result.ScanResult;

/** The camera scan page from the app's start, fed preview frames through the camera callback. */
@RunWith(RobolectricTestRunner.class)
public class CameraScanTest {

    @Before
    public void backCameraAndFreshState() {
        // Cleared so no tracker or database instance carries over from an earlier test.
        AnalyticsTracker.instance = null;
        QRScanRoomDatabase.instance = null;
        // Every test starts unpaid; the tests that need the paid path set it themselves after
        // this.
        PayManager.getInstance2().subAvailability.setValue(new SubAvailableBean(false, ""));
        // Exactly one camera is installed, id 0, facing back with orientation 90;
        // noCameraTellsTheUser clears it again to reach the failure path.
        ShadowCamera.clearCameraInfo();
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        info.orientation = 90;
        ShadowCamera.addCameraInfo(0, info);
        // Every media source reports a 300 ms duration and no preparation delay, so the beep can
        // be prepared and played under the shadow player.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
    }

    @After
    public void unpaidAndNoSettings() {
        // Paid state is reset after each test so it cannot leak into the next one.
        PayManager.getInstance2().subAvailability.setValue(new SubAvailableBean(false, ""));
        AppStart.offlineServers();
    }

    /** The app's start, the offer of the first launch closed, the preview surface there: the camera is open. */
    static ScanFragment scanPage(MainActivity main) {
        // Only the first launch may show an offer, so the dismiss is guarded against a null latest
        // dialog.
        if (ShadowDialog.getLatestDialog() != null) {
            ShadowDialog.getLatestDialog().dismiss();
        }
        ScanFragment page = main.scanFragment;
        // Handing the preview a 1080x1920 surface is what opens the camera; the idle runs the work
        // this posts to the main looper.
        page.cameraController.preview.onSurfaceTextureAvailable(new SurfaceTexture(false), 1080, 1920);
        idle();
        return page;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void waitFor(String what, BooleanSupplier done) throws InterruptedException {
        // Up to 500 polls of 20 ms, about ten seconds of wall clock; the main looper is idled on
        // each pass so results posted from the decoding thread get delivered before the next
        // check.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle();
        }
        assertTrue(what, done.getAsBoolean());
    }

    static Camera camera(ScanFragment page) {
        // The holder is null when no camera could be opened, as noCameraTellsTheUser asserts, so
        // this throws on that path.
        return page.cameraController.cameraManager.cameraHolder.camera;
    }

    /** Waits until the page asks the camera for a frame, then the camera delivers this one. */
    static void feed(ScanFragment page, byte[] nv21) throws InterruptedException {
        CameraManager manager = page.cameraController.cameraManager;
        // A set handler on the preview callback is taken as the sign that a frame is wanted; only
        // then does the shadow camera hand nv21 to the registered callback.
        waitFor("a frame is asked for", () -> manager.previewCallback.handler != null);
        shadowOf(camera(page)).invokePreviewCallback(nv21);
    }

    /** An NV21 frame of the camera's preview size: the QR code of text (null: none) on grey of this luma. */
    static byte[] frame(ScanFragment page, String text, int luma) throws Exception {
        Point size = page.cameraController.cameraManager.configuration.cameraResolution;
        // NV21 holds width*height luma bytes, then half that again of interleaved chroma: a
        // 640x480 preview needs 307,200 + 153,600 = 460,800 bytes.
        byte[] nv21 = new byte[size.x * size.y * 3 / 2];
        // Chroma 128 means no colour; the luma plane is then overwritten with the requested grey
        // level.
        Arrays.fill(nv21, (byte) 128);
        Arrays.fill(nv21, 0, size.x * size.y, (byte) luma);
        if (text != null) {
            // The code is square, as wide as the shorter side, and sits in the top-left corner; 16
            // and 235 are the video-range black and white luma levels.
            int side = Math.min(size.x, size.y);
            BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side);
            for (int y = 0; y < side; y++) {
                for (int x = 0; x < side; x++) {
                    // Row-major index into the luma plane: one row is size.x bytes wide.
                    nv21[y * size.x + x] = (byte) (code.get(x, y) ? 16 : 235);
                }
            }
        }
        return nv21;
    }

    static Intent resultOpened(MainActivity main) throws InterruptedException {
        // peek leaves the intent queued, so AppStart.next or comeBack can still take it
        // afterwards.
        waitFor("the result screen opens", () -> shadowOf(main).peekNextStartedActivity() != null);
        return shadowOf(main).peekNextStartedActivity();
    }

    /** Back from the result screen: the scan page goes away (camera released) and comes back. */
    static void comeBack(ActivityController<MainActivity> main) {
        // The pending intent is consumed first so the next resultOpened waits for a new one
        // instead of seeing this one again.
        shadowOf(main.get()).getNextStartedActivity();
        main.pause().stop().restart().resume();
        idle();
    }

    static List<String> scanHistory() throws Exception {
        AppStart.settle();
        // The database file is opened read-only beside the app's own instance; ordering by id
        // gives scan order, each row rendered as "type data".
        File file = RuntimeEnvironment.getApplication().getDatabasePath("qr_code.db");
        List<String> rows = new ArrayList<>();
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
             Cursor c = db.rawQuery("SELECT type, data FROM scan_history ORDER BY id", null)) {
            while (c.moveToNext()) {
                rows.add(c.getString(0) + " " + c.getString(1));
            }
        }
        return rows;
    }

    static void settings(boolean sound, boolean shake) {
        AnalyticsTracker tracker = AnalyticsTracker.getInstance();
        // putBoolean takes the value first and the key second.
        tracker.putBoolean(sound, "setting_sound");
        tracker.putBoolean(shake, "setting_shake");
        tracker.apply();
    }

    @Test
    public void singleScanOpensResultSavesItAndPlaysTheSetFeedback() throws Exception {
        ActivityController<MainActivity> controller = AppStart.toMainController();
        MainActivity main = controller.get();
        // The scan page is item 1 of the view pager at start.
        assertEquals(1, main.viewPager.getCurrentItem());
        ScanFragment page = scanPage(main);
        Vibrator vibrator = (Vibrator) main.getSystemService(Context.VIBRATOR_SERVICE);
        settings(false, true);

        // A plain grey frame decodes to nothing: the page must ask for another frame and start no
        // activity.
        feed(page, frame(page, null, 200));
        CameraManager manager = page.cameraController.cameraManager;
        waitFor("decoding goes on after a frame with no code", () -> manager.previewCallback.handler != null);
        assertNull(shadowOf(main).peekNextStartedActivity());

        feed(page, frame(page, "hello camera", 200));
        Intent intent = resultOpened(main);
        assertEquals(ResultActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("hello camera", ((ScanResult) intent.getSerializableExtra("key_result")).raw);
        // Shake on and sound off: the vibrator runs and no media player is ever created.
        assertTrue(shadowOf(vibrator).isVibrating());
        assertNull("no beep with the sound setting off", page.mediaPlayer);
        ResultActivity result = AppStart.next(main, ResultActivity.class);
        assertTrue(result.resultLayout.textBuffer.toString().contains("hello camera"));
        assertEquals(Arrays.asList("QR_TYPE_TEXT hello camera"), scanHistory());

        // The vibration is cancelled so the later check of not vibrating reflects only the second
        // scan's settings.
        vibrator.cancel();
        settings(true, false);
        comeBack(controller);
        feed(page, frame(page, "second code", 200));
        resultOpened(main);
        assertFalse(shadowOf(vibrator).isVibrating());
        assertNotNull(page.mediaPlayer);
        assertTrue(page.mediaPlayer.isPlaying());
        assertEquals(2, scanHistory().size());
    }

    @Test
    public void continuousModeStaysLockedUntilPaid() throws Exception {
        MainActivity main = AppStart.toMain();
        ScanFragment page = scanPage(main);
        // Unpaid, the mode button opens an offer and leaves mode 1; the preview callback is off
        // while the offer shows and back on once it is dismissed.
        page.modeButton.performClick();
        idle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof SubsDialogFactory$AbstractSubsDialog);
        assertEquals(1, page.mode);
        assertFalse(page.cameraController.cameraManager.previewCallback.enabled);
        ShadowDialog.getLatestDialog().dismiss();
        idle();
        assertTrue(page.cameraController.cameraManager.previewCallback.enabled);

        // Paid, the same button switches to mode 2, where each code is shown on the page and
        // counted instead of opening the result screen.
        PayManager.getInstance2().subAvailability.setValue(new SubAvailableBean(true, "test"));
        page.modeButton.performClick();
        assertEquals(2, page.mode);
        feed(page, frame(page, "first in a row", 200));
        waitFor("the code shows on the page", () -> "first in a row".equals(page.codeText.getText().toString()));
        // Advances the main looper's clock by one second before the next frame is fed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        feed(page, frame(page, "second in a row", 200));
        waitFor("the next code shows on the page", () -> "second in a row".equals(page.codeText.getText().toString()));
        assertEquals(2, page.scanCount);
        assertNull(shadowOf(main).peekNextStartedActivity());
        assertEquals(2, scanHistory().size());
        // Back is consumed (onKeyDown returns true) and returns the page to mode 1.
        assertTrue("back leaves continuous mode", main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(0, KeyEvent.KEYCODE_BACK)));
        assertEquals(1, page.mode);
    }

    @Test
    public void darkFramesOfferTheTorchAndAPinchZooms() throws Exception {
        MainActivity main = AppStart.toMain();
        ScanFragment page = scanPage(main);
        assertEquals(View.GONE, page.flashLayout.getVisibility());
        // Four dark frames of luma 30 are fed, each after at least 310 ms; the button is still
        // hidden before the fourth, so the first three are not enough.
        for (int i = 0; i < 4; i++) {
            assertEquals("not yet after " + i + " dark frames", View.GONE, page.flashLayout.getVisibility());
            Thread.sleep(310); // brightness is sampled on the wall clock, at most every 300 ms
            feed(page, frame(page, null, 30));
        }
        waitFor("the flash button shows", () -> page.flashLayout.getVisibility() == View.VISIBLE);
        page.flashLayout.performClick();
        // Each click toggles the camera's flash mode, torch then off.
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, camera(page).getParameters().getFlashMode());
        page.flashLayout.performClick();
        assertEquals(Camera.Parameters.FLASH_MODE_OFF, camera(page).getParameters().getFlashMode());

        Camera.Parameters parameters = camera(page).getParameters();
        // The shadow camera starts without zoom; these parameters make it zoomable from 0 up to
        // 30.
        parameters.set("zoom-supported", "true");
        parameters.set("max-zoom", "30");
        parameters.set("zoom", "0");
        camera(page).setParameters(parameters);
        ZoomView zoom = main.findViewById(R.id.zoom_view);
        // One finger goes down, then two fingers move 100 px and then 250 px apart; the zoom lands
        // at 15, half the 30 maximum.
        zoom.dispatchTouchEvent(pinch(MotionEvent.ACTION_DOWN, 1, 0));
        zoom.dispatchTouchEvent(pinch(MotionEvent.ACTION_MOVE, 2, 100));
        zoom.dispatchTouchEvent(pinch(MotionEvent.ACTION_MOVE, 2, 250));
        assertEquals(15, camera(page).getParameters().getZoom());
    }

    static MotionEvent pinch(int action, int fingers, float spread) {
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[fingers];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[fingers];
        // Finger i sits at x = 300 + i*spread on the line y = 500, so spread is the gap between
        // the two fingers.
        for (int i = 0; i < fingers; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = 300 + i * spread;
            coords[i].y = 500;
        }
        long now = SystemClock.uptimeMillis();
        // The action is passed as given, so a two-finger ACTION_MOVE follows a one-finger
        // ACTION_DOWN with no pointer-down event between them.
        return MotionEvent.obtain(now, now, action, fingers, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    @Test
    public void paidUrlCheckShowsDangerousForAListedUrlAndSafeForAnother() throws Exception {
        // The check server answers true only for this listed URL; any other URL is treated as
        // unlisted.
        PhishingServer server = new PhishingServer().listed("http://phish.example/login", true);
        checkServer(server.url());
        try {
            ActivityController<MainActivity> controller = AppStart.toMainController();
            // Paid is set after start but before the scan, so the result screen runs the URL check
            // instead of offering.
            PayManager.getInstance2().subAvailability.setValue(new SubAvailableBean(true, "test"));
            MainActivity main = controller.get();
            ScanFragment page = scanPage(main);
            feed(page, frame(page, "http://phish.example/login", 200));
            resultOpened(main);
            ResultActivity listed = AppStart.next(main, ResultActivity.class);
            // resultData.state stays 0 until the check has answered.
            waitFor("the check answers", () -> listed.resultLayout.resultData.state != 0);
            assertEquals(main.getString(R.string.qrcode_scan_exceed_lengh), listed.resultLayout.statusText.getText().toString());

            comeBack(controller);
            feed(page, frame(page, "https://shop.example/", 200));
            resultOpened(main);
            ResultActivity unlisted = AppStart.next(main, ResultActivity.class);
            waitFor("the check answers", () -> unlisted.resultLayout.resultData.state != 0);
            assertEquals(main.getString(R.string.qrcode_scan_complete), unlisted.resultLayout.statusText.getText().toString());
        } finally {
            server.stop();
        }
    }

    /** Points the one setting (phishing.url) at this check server. */
    static void checkServer(String url) throws Exception {
        // A new temporary file is written on each call, holding only phishing.url; the system
        // property is pointed at it, so a later check reads the new address.
        File file = File.createTempFile("qrsettings", ".properties");
        try (FileWriter out = new FileWriter(file)) {
            out.write("phishing.url=" + url + "\n");
        }
        System.setProperty("qr.settings", file.getPath());
    }

    static ResultActivity urlResult(String url) {
        // The result screen is built straight from a parsed result, skipping the camera; setup
        // takes it through create, start and resume.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResultActivity.class)
                .putExtra("key_result", ScanHelper.parseResult(url, BarcodeFormat.QR_CODE));
        ResultActivity result = Robolectric.buildActivity(ResultActivity.class, intent).setup().get();
        idle();
        return result;
    }

    @Test
    public void urlCheckIsGatedAndOffersRetryWhenTheServerIsGone() throws Exception {
        PhishingServer server = new PhishingServer().listed("http://phish.example/login", true);
        // Stopped at once, this server's address answers nothing, which drives the check into its
        // failure path.
        PhishingServer gone = new PhishingServer();
        gone.stop();
        try {
            checkServer(server.url());
            // Unpaid, the result screen shows the scan-again layout; clicking it offers the
            // subscription, and after 200 ms the check server has still had no request.
            ResultActivity unpaid = urlResult("http://phish.example/login");
            assertEquals(View.VISIBLE, unpaid.resultLayout.scanAgainLayout.getVisibility());
            unpaid.resultLayout.scanAgainLayout.performClick();
            assertTrue(ShadowDialog.getLatestDialog() instanceof SubsDialogFactory$AbstractSubsDialog);
            Thread.sleep(200);
            assertEquals("unpaid, nothing is asked", 0, server.requests());

            PayManager.getInstance2().subAvailability.setValue(new SubAvailableBean(true, "test"));
            checkServer(gone.url());
            ResultActivity paid = urlResult("http://phish.example/login");
            // The failed check offers retry; the setting is pointed back at the live server before
            // the retry click, so the second attempt reaches it and ends in state 2.
            waitFor("retry is offered", () -> paid.resultLayout.retryLayout.getVisibility() == View.VISIBLE);
            checkServer(server.url());
            paid.resultLayout.retryLayout.performClick();
            waitFor("the check answers", () -> paid.resultLayout.resultData.state == 2);
            assertEquals(paid.getString(R.string.qrcode_scan_exceed_lengh), paid.resultLayout.statusText.getText().toString());
        } finally {
            server.stop();
        }
    }

    @Test
    public void noCameraTellsTheUser() {
        // With no camera installed the holder stays null and the user is shown the
        // scan_camera_failed toast.
        ShadowCamera.clearCameraInfo();
        ScanFragment page = scanPage(AppStart.toMain());
        assertNull(page.cameraController.cameraManager.cameraHolder);
        assertEquals(page.getString(R.string.scan_camera_failed), ShadowToast.getTextOfLatestToast());
    }
}
