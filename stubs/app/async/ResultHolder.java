// Stand-in for a Google Mobile Ads SDK internal (obfuscated copy) that app/task/TaskRunnable.kt names; no registry serves it.
package app.async;

import java.util.ArrayList;

public class ResultHolder {
    public Result result;
    public final ArrayList<Object> successListeners = new ArrayList<>();
    public final ArrayList<Object> failureListeners = new ArrayList<>();

    public static class Result {
        public Object value;
        public Exception exception;
    }

    public static void notifyFailure(ResultHolder holder, Exception exception) {
        synchronized (holder) {
            for (Object listener : new ArrayList<>(holder.failureListeners)) {
                ((FailureListener) listener).onFailure(exception);
            }
        }
    }

    public interface FailureListener {
        void onFailure(Exception exception);
    }
}
