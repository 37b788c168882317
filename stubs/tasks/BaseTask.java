// Stand-in for a gms Tasks task as app.core.ServiceHelper chains it (continueWithTask).
package tasks;

import java.util.concurrent.Executor;

public class BaseTask {
    public ChainedTask chain(Executor executor, Object continuation) { return null; }
}
