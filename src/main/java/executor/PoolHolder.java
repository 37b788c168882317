package executor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The background thread the history reads and writes run on, one after another. */
public final class PoolHolder {
    public static final PoolHolder INSTANCE = new PoolHolder();
    public static final ExecutorService POOL = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "history-db");
        thread.setDaemon(true);
        return thread;
    });

    public static void execute(Runnable task) {
        POOL.execute(task);
    }

    public static void submit(Runnable task) {
        POOL.execute(task);
    }
}
