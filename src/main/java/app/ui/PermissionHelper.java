/*
 * Asks for runtime permissions through static state that the dialogs and the activity read later.
 * request stores the lists, then looks at what is still missing from both. If nothing is missing,
 * it reports success straight to the activity. If a missing permission needs a rationale, it shows
 * the settings dialog instead of the system prompt. Otherwise it asks the system for everything
 * missing, in one prompt. Calls are meant for the main thread; a second request overwrites the
 * static fields of the first.
 */
package app.ui;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.tech.qr.base.BaseActivity;

import java.util.ArrayList;

/**
 * Runtime permissions. The missing ones (special entries that are permissions included) are asked
 * in one prompt with request code 2222; BaseActivity then hands the granted ones plus the special
 * entries to the callback. A permission that was refused before gets a dialog: open the app
 * settings (DialogActionListener) or go on without it (PermissionCancelListener).
 * app.ui.OnItemActionListener is this class under another name.
 */
public class PermissionHelper {
    public static final String STORAGE_PERMISSION = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    /**
     * The storage permission, under the name other code reads.
     */
    public static final String specialPermission = STORAGE_PERMISSION;
    /** ScanFragment's special entry: the camera rationale, counted as given. */
    public static final String cameraExplanation = "Camera permission is needed to scan codes";

    public static String[] permissions;
    public static String[] specialPermissions;
    public static String[] explanations;
    public static String[] pendingRequest;
    public static ScanCallback callback;
    public static Activity pendingActivity;
    public static String pendingName;
    public static ArrayList pendingResults;

    public static void request(Activity activity, String[] perms, String[] special) {
        permissions = perms;
        specialPermissions = special;
        String[] ask = missing(activity, concat(perms, special));
        if (ask.length == 0) {
            // A new int array is all zeros, which is PERMISSION_GRANTED, so the activity sees
            // every entry of perms as granted. Special entries are not passed here.
            activity.onRequestPermissionsResult(2222, perms, new int[perms.length]);
            return;
        }
        // The first missing permission that needs a rationale wins. The dialog replaces the system
        // prompt entirely, even when other missing permissions would not need one.
        for (String p : ask) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, p)) {
                // The results are computed before the dialog: permissions already granted plus
                // every special entry.
                showSettingsDialog(activity, p, granted(activity, perms));
                return;
            }
        }
        ActivityCompat.requestPermissions(activity, ask, 2222);
    }

    /** Opens this app's page in the system settings; coming back re-runs the request (code 2222). */
    public static void openAppSettings(BaseActivity activity) {
        // The package URI makes the settings screen open on this app's own details page.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivityForResult(intent, 2222);
    }

    private static void showSettingsDialog(Activity activity, String permission, ArrayList results) {
        pendingResults = results;
        if (special(permission)) {
            // A special permission is also put in the results the dialog's listeners will hand on.
            results.add(permission);
        }
        new AlertDialog.Builder(activity)
                .setMessage(permission.equals(Manifest.permission.CAMERA) ? cameraExplanation : "Storage permission is needed to save pictures")
                .setPositiveButton("Settings", new DialogActionListener(permission, permission.equals(STORAGE_PERMISSION) ? 0 : 1, activity))
                .setNegativeButton("Cancel", new PermissionCancelListener(permission, 0))
                .setNeutralButton("Continue", new PermissionCancelListener(permission, 1))
                .setCancelable(false)
                .show();
    }

    private static boolean special(String permission) {
        if (specialPermissions == null) {
            return false;
        }
        for (String s : specialPermissions) {
            if (permission.equals(s)) {
                return true;
            }
        }
        return false;
    }

    private static String[] concat(String[] a, String[] b) {
        ArrayList<String> out = new ArrayList<>();
        if (a != null) {
            out.addAll(java.util.Arrays.asList(a));
        }
        if (b != null) {
            out.addAll(java.util.Arrays.asList(b));
        }
        return out.toArray(new String[0]);
    }

    private static String[] missing(Activity activity, String[] perms) {
        ArrayList<String> out = new ArrayList<>();
        if (perms != null) {
            for (String p : perms) {
                // Entries without the platform prefix, such as cameraExplanation, are never
                // counted as missing. Null entries are skipped too.
                if (p != null && p.startsWith("android.permission.")
                        && ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) {
                    out.add(p);
                }
            }
        }
        return out.toArray(new String[0]);
    }

    private static ArrayList<String> granted(Activity activity, String[] perms) {
        ArrayList<String> out = new ArrayList<>();
        // perms must not be null here, since it is iterated without a check.
        for (String p : perms) {
            if (ContextCompat.checkSelfPermission(activity, p) == PackageManager.PERMISSION_GRANTED) {
                out.add(p);
            }
        }
        if (specialPermissions != null) {
            for (String s : specialPermissions) {
                // Each special entry is added once, whether or not it was granted, so it counts as
                // given.
                if (!out.contains(s)) {
                    out.add(s);
                }
            }
        }
        return out;
    }
}
