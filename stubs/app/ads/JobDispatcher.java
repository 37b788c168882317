// Stand-in for Firebase Analytics' upload job dispatcher (measurement internals).
package app.ads;

public class JobDispatcher {
    public JobDispatcher(ComponentHost host) {}
    public void initialize() {}
}
