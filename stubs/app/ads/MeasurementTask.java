// Stand-in for Firebase Analytics' service call task (measurement internals); it does nothing here.
package app.ads;

import com.google.android.gms.internal.measurement.K_2;
import java.util.concurrent.atomic.AtomicReference;

public class MeasurementTask implements Runnable {
    public MeasurementTask(TaskExecutor executor, String first, String second, SessionInfo session, K_2 listener) {}
    public MeasurementTask(TaskExecutor executor, AtomicReference reference, String first, String second, SessionInfo session) {}
    public void run() {}
}
