// Stand-in for Firebase Analytics' session timer (measurement internals).
package app.ads;

public class SessionTimer {
    public Object timeout;
    public void recordEnd(long elapsed, boolean force, boolean background) {}
    public void update(long time) {}
}
