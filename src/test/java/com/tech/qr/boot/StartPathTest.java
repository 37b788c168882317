package com.tech.qr.boot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;

import com.tech.qr.R;
import com.tech.qr.main.MainActivity;
import com.tech.qr.main.MainApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

/** J1-J3: the start from the launcher to MainActivity, its tabs, and the share routing of the splash. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartPathTest {

    private static Intent launcherIntent() {
        Application app = RuntimeEnvironment.getApplication();
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    private static void grantAll() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** Runs the splash with the given intent (permissions granted) until it routes; returns the intent it started. */
    private static Intent routeOf(Intent intent) {
        grantAll();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper(15, TimeUnit.SECONDS);
        assertTrue(splash.isFinishing());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertNull(shadowOf(splash).getNextStartedActivity());
        return next;
    }

    /** A display frame: drawing runs the pager's scroll animation (computeScroll), as the screen would. */
    private static void draw(View root) {
        root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    @Test
    public void launcherStartsSplashThroughMainApplication() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MainApplication);
        Intent launch = launcherIntent();
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
        // the body of onCreate ran: registered with the app-open manager, layout set, permissions asked
        assertTrue(app.appOpenManager.listeners.contains(splash));
        assertNotNull(splash.findViewById(android.R.id.content));
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        assertNotNull(request);
        assertTrue(Arrays.asList(request.requestedPermissions).contains(Manifest.permission.CAMERA));
        assertFalse(splash.launched);
    }

    @Test
    public void splashRoutesToMainOnScanPageAndTabsSwitchPages() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcherIntent()).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        int[] granted = new int[request.requestedPermissions.length];
        Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
        assertTrue(splash.permissionGranted);
        ShadowLooper.idleMainLooper(15, TimeUnit.SECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertNull(next.getExtras());

        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, next).setup();
        MainActivity main = controller.get();
        ShadowLooper.idleMainLooper();
        assertEquals(1, main.viewPager.getCurrentItem());
        assertEquals(1, main.currentTab);
        int[] buttons = {R.id.ib_tab_scan, R.id.ib_tab_create, R.id.ib_tab_creator, R.id.ib_tab_settings};
        for (int page : new int[]{0, 2, 3, 1}) {
            main.findViewById(buttons[page]).performClick();
            for (int frame = 0; frame < 20; frame++) {
                ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
                draw(main.getWindow().getDecorView());
            }
            assertEquals(page, main.viewPager.getCurrentItem());
            assertEquals(page, main.currentTab);
            assertTrue(main.findViewById(buttons[page]).isSelected());
            // the indicator follows the pager
            assertEquals(page, main.tabInstruction.currentTab);
            assertEquals(0f, main.tabInstruction.offsetFraction, 0.001f);
        }
    }

    @Test
    public void sharedTextGoesToMainWithItsExtra() {
        Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "https://example.com");
        share.setClass(RuntimeEnvironment.getApplication(), SplashActivity.class);
        assertEquals("https://example.com", routeOf(share).getStringExtra("key_share_text"));
    }

    @Test
    public void sharedImageGoesToMainWithItsPath() throws Exception {
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "shared.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(new byte[]{1, 2, 3});
        }
        Intent share = new Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(picture));
        share.setClass(RuntimeEnvironment.getApplication(), SplashActivity.class);
        assertEquals(picture.getAbsolutePath(), routeOf(share).getStringExtra("key_share_pic"));
    }

    @Test
    public void sharedVCardGoesToMainWithItsText() throws Exception {
        String card = "BEGIN:VCARD\nVERSION:3.0\nFN:Ann Lee\nTEL:12345\nEND:VCARD\n";
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "card.vcf");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(card.getBytes(StandardCharsets.UTF_8));
        }
        Intent share = new Intent(Intent.ACTION_SEND).setType("text/x-vcard").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
        share.setClass(RuntimeEnvironment.getApplication(), SplashActivity.class);
        assertEquals(card, routeOf(share).getStringExtra("key_share_vcard"));
    }

    @Test
    public void shareWithoutPayloadOpensMainPlainly() {
        Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain");
        share.setClass(RuntimeEnvironment.getApplication(), SplashActivity.class);
        assertNull(routeOf(share).getExtras());
    }
}
