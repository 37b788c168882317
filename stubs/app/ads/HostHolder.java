// Stand-in for Firebase Analytics' service-side event handler (measurement internals).
package app.ads;

public class HostHolder {
    public AnalyticsHost host;
    public void dispatch(Event event, RequestInfo info) {}
}
