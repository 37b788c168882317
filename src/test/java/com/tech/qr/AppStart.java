package com.tech.qr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.tech.qr.boot.SplashActivity;
import com.tech.qr.main.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import executor.PoolHolder;

/** Test helper: the app's start as a user makes it (launcher -> splash, permissions allowed -> main). */
public final class AppStart {

    private AppStart() {
    }

    /** The launcher intent of the manifest, optionally carrying a share. */
    public static Intent launcher() {
        Application app = RuntimeEnvironment.getApplication();
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    /** Starts the app from the launcher and returns the MainActivity the splash opens, on the scan page. */
    public static MainActivity toMain() {
        return toMain(launcher());
    }

    /** Runs the splash with this intent (a launch or a share) and builds the MainActivity it routes to. */
    public static MainActivity toMain(Intent intent) {
        Intent next = splashRoute(intent);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        settle();
        return main;
    }

    /** As toMain, but hands back the controller, so a test can take the screen away and back (pause, stop, resume). */
    public static ActivityController<MainActivity> toMainController() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, splashRoute(launcher())).setup();
        settle();
        return main;
    }

    /** Runs the splash with this intent, permissions allowed, until it routes on; returns the intent it started. */
    public static Intent splashRoute(Intent intent) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertNotNull("the splash routed on", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // the finished splash goes away, as Android destroys it (it leaves the app-open ad listeners)
        splash.pause().stop().destroy();
        return next;
    }

    /** Points the one server setting back at the test run's default, where every server is refused. */
    public static void offlineServers() {
        System.setProperty("qr.settings", AppStart.class.getResource("/servers-offline.properties").getPath());
    }

    /** Lets background work (the history pool) and the main looper run out. */
    public static void settle() {
        for (int i = 0; i < 5; i++) {
            try {
                PoolHolder.POOL.submit(() -> { }).get();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
    }

    /** Builds the activity that this one started last (e.g. a result screen), and runs it. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("an activity was started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }
}
