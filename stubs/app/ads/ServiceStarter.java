// Stand-in for Firebase Analytics' service starter (measurement internals).
package app.ads;

public class ServiceStarter {
    public final ComponentHost host;
    public ServiceStarter(ComponentHost host) { this.host = host; }
}
