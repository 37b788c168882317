// Stand-in for a Google Play services internal (the task waiter AppUtils.kt uses); no registry serves it.
package y3;

import java.util.concurrent.CountDownLatch;

import I0.Task;
import I0.TaskImpl;

/** Kind 8: opens its latch when the task it listens to completes. */
public final class AdResponseWrapper implements TaskImpl.Listener {
    public final Object payload = new CountDownLatch(1);

    public AdResponseWrapper(int kind) {
    }

    @Override
    public void onComplete(Task<?> task) {
        ((CountDownLatch) payload).countDown();
    }
}
