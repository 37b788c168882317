/*
 * Drives the app from its launcher intent through up to five of its own activities, granting each
 * permission request, then renders the last activity's window to a PNG. launch builds and sets up
 * an activity from an intent's class name, grants and answers any permission request the activity
 * made, and idles the main looper for 15 seconds so timed steps such as the splash run out. The
 * start loop takes each next started intent from the activity just shown and skips intents that
 * point outside the app's package.
 */
package com.tech.qr;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command (README): runs the app in its host. Robolectric starts the launcher activity
 * of the manifest through the application class, answers the permission prompt as a user would
 * (allow), lets the splash run out, follows the activities it starts, then prints the activity
 * reached and writes a picture of its screen to target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + app.getClass().getName());
        Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity shown = null;
        // The loop ends when the shown activity starts nothing of the app's own, or after five
        // launches even if screens keep starting one another.
        for (int step = 0; next != null && step < 5; step++) {
            shown = launch(next);
            // getNextStartedActivity removes the intent it returns, so repeated calls walk through
            // each started intent in turn.
            next = shadowOf(shown).getNextStartedActivity();
            // only the app's own screens are followed (not pickers, settings or the store)
            while (next != null && (next.getComponent() == null
                    || !next.getComponent().getPackageName().equals(app.getPackageName()))) {
                System.out.println("Asked for: " + next);
                next = shadowOf(shown).getNextStartedActivity();
            }
        }
        View root = shown.getWindow().getDecorView();
        // A view that was never laid out reports a width or height of 0, and createBitmap rejects
        // a 0 dimension, so each side is at least 1 pixel.
        Bitmap picture = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        File file = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The finishing mark shows when the reached screen had already asked to close itself.
        System.out.println("Reached: " + shown.getClass().getName() + (shown.isFinishing() ? " (finishing)" : ""));
        System.out.println("Screen: " + file.getAbsolutePath());
    }

    @SuppressWarnings("unchecked")
    private static Activity launch(Intent intent) throws ClassNotFoundException {
        // Only intents with a component reach here, since the loop skips those without one.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        System.out.println("Started: " + type.getName());
        ShadowActivity shadow = shadowOf(activity);
        // Only the last request is answered; an activity that asked several times gets a reply for
        // its latest request alone.
        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        if (request != null) {
            System.out.println("Permission request: " + String.join(", ", request.requestedPermissions) + " -> allowed");
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
            // One PERMISSION_GRANTED result is given for each requested name, as the results array
            // must match the names array in length.
            int[] results = new int[request.requestedPermissions.length];
            java.util.Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
            // The result goes to the activity directly, as the system would send it after a user
            // allows, so code waiting for the answer goes on.
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        }
        ShadowLooper.idleMainLooper(15, java.util.concurrent.TimeUnit.SECONDS);
        return activity;
    }
}
