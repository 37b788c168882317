// Stand-in for Firebase Analytics' upload job dispatcher (measurement internals).
package app.ads;

public class JobDispatcher {
    public final ComponentHost host;
    public JobDispatcher(ComponentHost host) { this.host = host; }
    public void initialize() {}
}
