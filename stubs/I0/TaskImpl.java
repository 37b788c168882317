// Stand-in for Google Play services Tasks internals (the obfuscated copy AppUtils.kt uses); no registry serves it.
package I0;

import java.util.ArrayDeque;

public class TaskImpl<T> extends Task<T> {
    /** Told when a task completes. */
    public interface Listener {
        void onComplete(Task<?> task);
    }

    public final ArrayDeque<ListenerEntry> listenerQueue = new ArrayDeque<>();
    public boolean canceled;
    private boolean complete;
    private T result;
    private Exception exception;

    @Override
    public synchronized boolean isComplete() {
        return complete;
    }

    @Override
    public synchronized boolean isSuccessful() {
        return complete && !canceled && exception == null;
    }

    @Override
    public synchronized T getResult() {
        return result;
    }

    @Override
    public synchronized Exception getException() {
        return exception;
    }

    /**
     * A repeat call overwrites the result here; Play services throws once a task is complete.
     */
    public void setResult(T value) {
        synchronized (this) {
            result = value;
            complete = true;
        }
        flushListeners();
    }

    public void setException(Exception e) {
        synchronized (this) {
            exception = e;
            complete = true;
        }
        flushListeners();
    }

    public void flushListeners() {
        while (true) {
            final ListenerEntry entry;
            synchronized (this) {
                if (!complete || listenerQueue.isEmpty()) {
                    return;
                }
                entry = listenerQueue.poll();
            }
            if (entry.listener instanceof Listener) {
                entry.executor.execute(() -> ((Listener) entry.listener).onComplete(this));
            }
        }
    }
}
