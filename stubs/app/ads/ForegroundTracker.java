// Stand-in for Firebase Analytics' foreground/session tracker (measurement internals).
package app.ads;

public class ForegroundTracker {
    public Object host;
    public SessionTimer sessionTimer;
    public void checkThread() {}
}
