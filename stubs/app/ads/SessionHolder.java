// Stand-in for Firebase Analytics' service session (measurement internals).
package app.ads;

public class SessionHolder {
    public Object components;
    public ServiceClient service;
    public void markFetched() {}
}
