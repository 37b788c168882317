// Stand-in for Firebase Analytics' lazily held component (measurement internals).
package app.ads;

public class ValueHolder {
    public Object v;
}
