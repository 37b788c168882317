// Stand-in for Google Play services Tasks internals (the obfuscated copy AppUtils.kt uses); no registry serves it.
package I0;

import java.util.concurrent.Executor;

public final class ListenerEntry {
    public final Executor executor;
    public final Object listener;

    public ListenerEntry(Executor executor, Object listener) {
        this.executor = executor;
        this.listener = listener;
    }
}
