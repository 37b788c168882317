// Stand-in for Firebase Analytics' stored app-instance ID (measurement internals).
package app.ads;

public class IdStore {
    public String id;
    public void setId(String id) { this.id = id; }
}
