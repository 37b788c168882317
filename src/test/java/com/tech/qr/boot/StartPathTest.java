/*
 * Drives the app under Robolectric from the launcher and from ACTION_SEND shares aimed at
 * SplashActivity, checking which page MainActivity opens on and which activity it starts next.
 * AppStart builds and runs the activities. The helpers here advance the main looper's clock
 * (idle), draw the decor view so the pager's scrolling actually runs (frame), and write share
 * payloads into the cache directory as file URIs (file). Before each test, freshStart clears the
 * analytics tracker's static instance and sets the subscription state to not subscribed.
 */
package com.tech.qr.boot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.tech.qr.AppStart;
import com.tech.qr.R;
import com.tech.qr.base.BaseFragment;
import com.tech.qr.create.CreateActivity;
import com.tech.qr.main.MainActivity;
import com.tech.qr.main.MainApplication;
import com.tech.qr.pay.PayManager;
import com.tech.qr.pay.entity.SubAvailableBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Arrays;

import app.ui.AnalyticsTracker;
import result.ScanResult;

/** From the launcher: MainActivity on the scan page, its tabs, and the shares the splash routes to it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartPathTest {

    @Before
    public void freshStart() {
        AnalyticsTracker.instance = null;
        // Unsubscribed is a false flag with an empty second value, the same state the other test
        // classes start from.
        PayManager.getInstance2().subAvailability.setValue(new SubAvailableBean(false, ""));
    }

    private static void idle(long millis) {
        // idleFor moves the looper's clock forward and runs every task due within that span, so
        // delayed posts such as the splash's routing fire without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** A display frame: drawing runs the pager's scroll animation (computeScroll), as the screen would. */
    private static void frame(View root) {
        // Tasks due within the next 50 ms run before the draw, so each frame stands for 50 ms of
        // simulated time.
        idle(50);
        // Drawing into an offscreen bitmap of the root's size makes the view tree call
        // computeScroll, which steps the pager's scroller; the root must already be laid out,
        // because a zero width or height makes createBitmap throw.
        root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    private static Intent share(String type) {
        // The explicit component starts SplashActivity directly; only the MIME type and the extras
        // change from one test to the next.
        return new Intent(Intent.ACTION_SEND).setType(type).setClass(RuntimeEnvironment.getApplication(), SplashActivity.class);
    }

    private static Uri file(String name, byte[] bytes) throws Exception {
        // The file URI points into the cache directory; for a picture share the app passes on its
        // path (the key_share_pic check), and for a vCard it passes on the file's text.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
        return Uri.fromFile(file);
    }

    @Test
    public void launcherReachesMainOnScanPageAndEachTabShowsItsPage() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MainApplication);
        // AppStart.toMain runs launcher, splash and MainActivity in turn; a launcher start carries
        // no extras and opens on page index 1, the scan page.
        MainActivity main = AppStart.toMain();
        assertNull(main.getIntent().getExtras());
        assertEquals(1, main.viewPager.getCurrentItem());
        // the tab bar stands on screen at the bottom of the window, its four buttons laid out
        View content = main.findViewById(android.R.id.content);
        int[] window = new int[2];
        int[] bar = new int[2];
        content.getLocationInWindow(window);
        main.tabHost.getLocationInWindow(bar);
        assertTrue(main.tabHost.isShown() && main.tabHost.getHeight() > 0);
        // The bar's bottom edge must equal the content view's bottom edge in window coordinates,
        // e.g. content at top 0 with height 1920 and a bar 150 high puts the bar's top at 1770.
        assertEquals(window[1] + content.getHeight(), bar[1] + main.tabHost.getHeight());
        int[] buttons = {R.id.ib_tab_scan, R.id.ib_tab_create, R.id.ib_tab_creator, R.id.ib_tab_settings};
        // Pages 0, 2 and 3 are visited before 1 again, so every tab gets clicked and the start
        // page is reached by a real move from another page.
        for (int page : new int[]{0, 2, 3, 1}) {
            main.findViewById(buttons[page]).performClick();
            // Twenty frames of 50 ms give the pager's smooth scroll one simulated second to settle
            // before its position is checked.
            for (int i = 0; i < 20; i++) {
                frame(main.getWindow().getDecorView());
            }
            assertEquals(page, main.viewPager.getCurrentItem());
            assertEquals(page, main.currentTab);
            assertTrue(main.findViewById(buttons[page]).isSelected());
            // the page's own view fills the pager on screen; the indicator rests under its button
            Rect shown = new Rect();
            assertTrue(((BaseFragment) main.fragments.get(page)).getView().getGlobalVisibleRect(shown));
            assertEquals(main.viewPager.getWidth(), shown.width());
            assertEquals(page, main.tabInstruction.currentTab);
            // An offset fraction of 0 within 0.001 means the indicator has stopped, not that it is
            // partway between two tabs.
            assertEquals(0f, main.tabInstruction.offsetFraction, 0.001f);
        }
    }

    @Test
    public void splashWaitsForThePermissionAnswerAndRoutesOnce() {
        // nothing granted yet: the splash asks for the camera and storage and waits for the answer
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, AppStart.launcher()).setup().get();
        // Nothing is granted in this test, unlike AdsTest.launch, so the splash requests the
        // permissions as soon as it is set up.
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        assertNotNull(request);
        assertTrue(Arrays.asList(request.requestedPermissions).contains(android.Manifest.permission.CAMERA));
        idle(3_000);
        // The request shows up as a started activity with the platform's REQUEST_PERMISSIONS
        // action; the null after it proves the splash started nothing else during the 3-second
        // wait.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(splash).getNextStartedActivity().getAction());
        assertNull(shadowOf(splash).getNextStartedActivity());
        // the user denies: the app still goes on to MainActivity, once
        int[] denied = new int[request.requestedPermissions.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        // Every requested permission is denied through the activity's own callback, standing in
        // for the answer from the system dialog.
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied);
        idle(15_000);
        assertTrue(splash.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // A second 15-second wait finds no further start, so a denial routes to MainActivity
        // exactly once.
        idle(15_000);
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void sharesReachMainWithTheirExtra() throws Exception {
        MainActivity main = AppStart.toMain(share("text/plain").putExtra(Intent.EXTRA_TEXT, "https://example.com"));
        // Shared text travels to MainActivity under key_share_text, and MainActivity then opens
        // CreateActivity with CREATE_TYPE 5.
        assertEquals("https://example.com", main.getIntent().getStringExtra("key_share_text"));
        Intent form = shadowOf(main).getNextStartedActivity();
        assertEquals(CreateActivity.class.getName(), form.getComponent().getClassName());
        assertEquals(5, form.getIntExtra("CREATE_TYPE", -1));

        // For this vCard the form opens with CREATE_TYPE 1 and carries a ScanResult whose name is
        // taken from the N line.
        String card = "BEGIN:VCARD\nVERSION:3.0\nN:Ann Lee\nTEL:12345\nEND:VCARD\n";
        main = AppStart.toMain(share("text/x-vcard").putExtra(Intent.EXTRA_STREAM, file("card.vcf", card.getBytes(StandardCharsets.UTF_8))));
        assertEquals(card, main.getIntent().getStringExtra("key_share_vcard"));
        form = shadowOf(main).getNextStartedActivity();
        assertEquals(1, form.getIntExtra("CREATE_TYPE", -1));
        assertEquals("Ann Lee", ((ScanResult) form.getSerializableExtra("CREATE_EXTRA")).name);

        // a picture goes to the picture scan: this one holds no code, so the scan page says so
        Uri picture = file("shared.png", new byte[]{1, 2, 3});
        main = AppStart.toMain(share("image/png").putExtra(Intent.EXTRA_STREAM, picture));
        assertEquals(picture.getPath(), main.getIntent().getStringExtra("key_share_pic"));
        // Polls up to 100 times in 50 ms steps, five simulated seconds, until reading the three
        // non-image bytes has produced the scan error dialog.
        for (int i = 0; i < 100 && main.scanErrorDialog == null; i++) {
            idle(50);
        }
        assertTrue(main.scanErrorDialog.isShowing());
        assertEquals(1, main.viewPager.getCurrentItem());

        // a share with nothing in it opens MainActivity plainly
        main = AppStart.toMain(share("text/plain"));
        // A text share with no text reaches MainActivity with no extras at all, and no form is
        // started.
        assertNull(main.getIntent().getExtras());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void shareWhileMainRunsArrivesThroughOnNewIntent() throws Exception {
        ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                .getActivityInfo(new ComponentName(RuntimeEnvironment.getApplication(), MainActivity.class), 0);
        // MainActivity is declared singleTask in the manifest, so a share that arrives while it
        // runs goes to the live instance's onNewIntent rather than to a new activity; the test
        // confirms that declaration before it simulates the delivery.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, info.launchMode);
        ActivityController<MainActivity> main = AppStart.toMainController();
        // The settings tab is selected first, so the check below shows that the new intent itself
        // brings the pager back to the scan page.
        main.get().findViewById(R.id.ib_tab_settings).performClick();
        // splashRoute turns the share into the intent the splash would hand on, and newIntent
        // delivers it to the running instance.
        main.newIntent(AppStart.splashRoute(share("text/plain").putExtra(Intent.EXTRA_TEXT, "a note")));
        assertEquals(1, main.get().viewPager.getCurrentItem());
        Intent form = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(CreateActivity.class.getName(), form.getComponent().getClassName());
        assertEquals("a note", ((ScanResult) form.getSerializableExtra("CREATE_EXTRA")).text);
        // The running instance handles the share and stays alive rather than finishing.
        assertFalse(main.get().isFinishing());
    }
}
