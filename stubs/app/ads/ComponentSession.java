// Stand-in for Firebase Analytics' session component (measurement internals).
package app.ads;

public class ComponentSession {
    public Object components;
    public Object pending;
    public void finish(Subscriber subscriber, boolean force, long time) {}
}
