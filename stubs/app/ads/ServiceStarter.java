// Stand-in for Firebase Analytics' service starter (measurement internals).
package app.ads;

public class ServiceStarter {
    public ServiceStarter(ComponentHost host) {}
}
