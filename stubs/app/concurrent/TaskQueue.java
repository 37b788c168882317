// Stand-in for OkHttp's internal task runner (obfuscated copy) that app/task/TaskRunnable.kt kind 25 names.
package app.concurrent;

import java.util.ArrayDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.logging.Logger;

public class TaskQueue {
    public static final Logger logger = Logger.getLogger(TaskQueue.class.getName());

    public final Holder executorHolder = new Holder();
    private final ArrayDeque<Task> tasks = new ArrayDeque<>();

    public static class Holder {
        public ThreadPoolExecutor value;
    }

    public static class Group {
        public TaskQueue owner;
    }

    public static class Task {
        public Group group;
        public Runnable body;
    }

    public Task awaitNext() {
        return tasks.poll();
    }

    /**
     * Only runs the body on the calling thread; the queue argument is ignored.
     */
    public static void runTask(TaskQueue queue, Task task) {
        if (task.body != null) {
            task.body.run();
        }
    }
}
