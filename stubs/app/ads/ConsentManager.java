// Stand-in for Firebase Analytics' consent manager (measurement internals).
package app.ads;

public class ConsentManager {
    public Object components;
    public void update() {}
}
