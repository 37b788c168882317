package app.task;

/** An action run later by TaskRunnable kind 0. */
public interface LongClickListener {
    void perform();
}
