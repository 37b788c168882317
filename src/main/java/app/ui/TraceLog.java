/*
 * At class load, creates a Log folder under AppDirs.cacheDir. The tagged entry points forward to
 * traceAppOpen, which dumps the caller only for text containing "AppOpenManager", while traceError
 * also accepts "Pay". dumpCallerTrace looks for the first frame outside Thread and TraceLog that
 * has a file name. It reads that frame's thread, file, line and method into locals and stops
 * there.
 */
package app.ui;

import app.text.Strings;

import java.io.File;

public abstract class TraceLog {
    static {
        String baseDir = AppDirs.cacheDir;
        // The builder already holds cacheDir, so the separator and "Log" are appended after it.
        String pathNameLog = Strings.appendPath(new StringBuilder().append(AppDirs.cacheDir), File.separator, "Log");
        File flog = new File(pathNameLog);
        flog.mkdir();
        System.currentTimeMillis();
    }


    public static void traceAppOpen(String text) {
        // A simple substring test on the text, so any message naming that class triggers the dump.
        if (text.contains("AppOpenManager")) {
            dumpCallerTrace();
        }
    }
    // Tagged log points of the app; like traceAppOpen they only trace for the app-open manager.
    public static void debug(String text) {
        traceAppOpen(text);
    }

    public static void info(String text) {
        traceAppOpen(text);
    }

    public static void error(String text) {
        traceAppOpen(text);
    }

    public static void log(String text) {
        traceAppOpen(text);
    }

    public static void trace(String text) {
        traceAppOpen(text);
    }

    public static void traceError(String text) {
        traceAppOrPay(text);
    }

    public static void traceTag(String text) {
        traceAppOpen(text);
    }

    public static void useClassTraceTag(String text) {
        traceAppOpen(text);
    }

    public static void traceAppOrPay(String text) {
        // Same as traceAppOpen, but the "Pay" substring also triggers the dump.
        if (text.contains("AppOpenManager") || text.contains("Pay")) {
            dumpCallerTrace();
        }
    }

    public static void dumpCallerTrace() {
        StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
        if (null == stackTrace || stackTrace.length == 0) {
            return ;
        }
        try {
            for (StackTraceElement stackElm : stackTrace) {
                if (stackElm.isNativeMethod()) {
                    continue;
                }
                // The Thread frame is getStackTrace itself, and TraceLog frames are this class's
                // own calls. Skipping both leaves the first real caller.
                if (stackElm.getClassName().equals(Thread.class.getName())) {
                    continue;
                }
                if (stackElm.getClassName().equals(TraceLog.class.getName())) { continue;
                }
                // Frames without a file name are skipped, so only frames with source information
                // are read.
                if (null == stackElm.getFileName()) {
                    continue;
                }
                String tname = Thread.currentThread().getName();
                String sname = stackElm.getFileName();
                int lc = stackElm.getLineNumber();
                String mname = stackElm.getMethodName();
                break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


}
