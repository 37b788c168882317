// Stand-in for the gms logging-worker thread factory that app.core.ServiceHelper (kind 16) uses.
package threads;

import java.util.concurrent.ThreadFactory;

public class WorkerThreadFactory implements ThreadFactory {
    public Thread newThread(Runnable r) { Thread thread = new Thread(r); thread.setDaemon(true); return thread; }
}
