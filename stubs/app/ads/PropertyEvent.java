// Stand-in for Firebase Analytics' user property (measurement internals).
package app.ads;

public class PropertyEvent {
    public Object resolve() { return null; }
}
