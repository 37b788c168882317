// Stand-in for Google Play services Tasks internals (the obfuscated copy AppUtils.kt uses); no registry serves it.
package I0;

/** Completes the combined task once all of count tasks are complete (with the first failure, if any). */
public final class AllTasksListener implements TaskImpl.Listener {
    private final TaskImpl<Object> combined;
    private int remaining;
    private Exception failure;

    @SuppressWarnings("unchecked")
    public AllTasksListener(int count, TaskImpl<?> combined) {
        this.remaining = count;
        this.combined = (TaskImpl<Object>) combined;
    }

    @Override
    public void onComplete(Task<?> task) {
        synchronized (this) {
            if (failure == null && !task.isSuccessful()) {
                failure = task.getException() != null ? task.getException() : new Exception("task failed");
            }
            if (--remaining > 0) {
                return;
            }
        }
        if (failure != null) {
            combined.setException(failure);
        } else {
            combined.setResult(null);
        }
    }
}
