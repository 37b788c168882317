// Stand-in for Google Play services Tasks internals (the obfuscated copy AppUtils.kt uses); no registry serves it.
package I0;

import java.util.concurrent.Executor;

public final class TaskExecutors {
    public static final Executor immediateExecutor = Runnable::run;
}
