// Stand-in for a gms Tasks executor (obfuscated name).
package I0;

import java.util.concurrent.Executor;

public class r_2 implements Executor {
    public void execute(Runnable task) { task.run(); }
}
