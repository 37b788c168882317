// Stand-in for Firebase Analytics' worker queue (measurement internals).
package app.ads;

public class TaskQueue {
    public void checkThread() {}
    public void checkReady() {}
    public void post(Runnable task) {}
}
