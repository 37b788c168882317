// Stand-in for Firebase Analytics' app-instance-ID holder (measurement internals).
package app.ads;

import android.os.Bundle;
import java.util.concurrent.atomic.AtomicReference;

public class AnalyticsLogger {
    public final AtomicReference appInstanceIdRef = new AtomicReference();
    public Object app;
    public void handleBundle(Bundle bundle, long time) {}
}
