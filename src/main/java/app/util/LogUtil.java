package app.util;

import android.util.Log;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Log helpers and a file copy. */
public final class LogUtil {
    public static void logError(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }

    public static void logTask(Object task, Object group, String message) {
        Log.d("TaskRunner", group + " " + message + ": " + task);
    }

    /** A duration in nanoseconds as milliseconds text, e.g. "12 ms". */
    public static String formatDuration(long nanos) {
        return (nanos / 1000000L) + " ms";
    }

    /** Copies the file at from to the path to; returns false when it cannot be read or written. */
    public static boolean copyFile(String from, String to) {
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (IOException e) {
            Log.e("LogUtil", "copy failed: " + from, e);
            return false;
        }
    }
}
