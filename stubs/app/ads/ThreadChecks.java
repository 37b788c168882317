// Stand-in for gms thread checks.
package app.ads;

import android.os.Looper;

public class ThreadChecks {
    public static boolean isMainThread() { return Looper.myLooper() == Looper.getMainLooper(); }
}
