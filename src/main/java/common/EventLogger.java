package common;

import android.util.Log;

/**
 * Debug trace of screen events (dispatch.TaskRunnable logs the create page's reveal animation).
 */
public final class EventLogger {
    public static void log(String tag) {
        Log.d("EventLogger", tag);
    }
}
