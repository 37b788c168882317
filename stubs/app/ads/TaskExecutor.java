// Stand-in for Firebase Analytics' worker scheduler (measurement internals); it runs tasks at once.
package app.ads;

public class TaskExecutor {
    public Object app;
    public BundleService bundleService;
    public void execute(Runnable task) { task.run(); }
    public void checkReady() {}
    public void checkNotMain() {}
    public void checkOnWorkerThread() {}
    public void prepare() {}
    public void markUsed() {}
    public SessionInfo getSessionInfo(boolean create) { return new SessionInfo(); }
}
