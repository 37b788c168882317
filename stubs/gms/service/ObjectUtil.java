// Stand-in for the Play services argument/thread checks (Preconditions) the SDK-internal code calls.
package gms.service;

import android.os.Looper;
import android.text.TextUtils;

public final class ObjectUtil {
    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }

    public static <T> T checkNotNull(T value, Object message) {
        if (value == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return value;
    }

    public static String checkNotEmpty(String value) {
        if (TextUtils.isEmpty(value)) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return value;
    }

    public static void checkNotMainThread(String message) {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            throw new IllegalStateException(message);
        }
    }

    public static void checkWorkerThread() {
        checkNotMainThread("Must not be called on the main application thread");
    }
}
