// Stand-in for Firebase Analytics' deferred user property (measurement internals).
package app.ads;

public class DeferredValue {
    public PropertyEvent source;
}
