// Stand-in for Firebase Analytics' consent state (measurement internals); it grants nothing.
package app.ads;

public class ConsentState {
    public boolean allows(ConsentType type) { return false; }
}
