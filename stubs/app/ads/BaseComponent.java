// Stand-in for Firebase Analytics' base component (measurement internals).
package app.ads;

public class BaseComponent {
    public Object app;
}
