package app.ui;

import android.util.Log;

/**
 * The process-wide handler for uncaught exceptions: logs the crash, then hands it on to the
 * handler that was installed before it (so the platform, or a test runner, still sees it).
 */
public final class CrashHandler implements Thread.UncaughtExceptionHandler {
    public static CrashHandler instance;

    private final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();

    @Override
    public void uncaughtException(Thread thread, Throwable error) {
        Log.e("CrashHandler", "uncaught exception in " + thread.getName(), error);
        if (previous != null && previous != this) {
            previous.uncaughtException(thread, error);
        }
    }
}
