// Stand-in for gms Tasks TaskExecutors (the default executor runs the task on the calling thread).
package tasks;

import java.util.concurrent.Executor;

public class TaskExecutors {
    public static final Executor DEFAULT = Runnable::run;
}
