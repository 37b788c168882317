/*
 * Holds storage paths rooted at the app's external files directory, plus the public DCIM path.
 * Each getter builds a subfolder path and creates that folder before returning it.
 */
package app.ui;

import android.os.Environment;

import app.text.Strings;

import com.tech.qr.base.BassApplication;

import java.io.File;

public abstract class AppDirs {
    public static String cacheDir = BassApplication.instance.getExternalFilesDir(null).getAbsolutePath();
    /** The app's storage root (same as cacheDir). */
    public static String root = cacheDir;
    public static String dcimDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath();
    static {
        // Runs once at class load, after the static fields above are set.
        new File(cacheDir).mkdir();
    }


    public static String getCacheDir() {
        String path = Strings.appendPath(new StringBuilder(), cacheDir, "/.cache");
        // mkdir creates only the last folder level, and its result is ignored, so an existing
        // folder is fine.
        new File(path).mkdir();
        return path;
    }

    public static String getCsvDir() {
        String path = Strings.appendPath(new StringBuilder(), cacheDir, "/csv/");
        new File(path).mkdir();

        return path;
    }

}
