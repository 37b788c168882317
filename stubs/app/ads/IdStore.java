// Stand-in for Firebase Analytics' stored app-instance ID (measurement internals).
package app.ads;

public class IdStore {
    public void setId(String id) {}
}
