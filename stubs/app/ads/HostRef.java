// Stand-in for Firebase Analytics' host reference (measurement internals).
package app.ads;

public class HostRef {
    public AnalyticsHost host;
}
