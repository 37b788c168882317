// Stand-in for Firebase Analytics' measurement host (measurement internals).
package app.ads;

public class AnalyticsHost {
    public MeasurementComponent measurement;
    public AppContext context;
    public ComponentInitializer initializer;
    public ComponentLogger log = new ComponentLogger();
    public RuntimeStore store;
    public ConfigHolder config;
    public EventLogger eventLogger;
    public static void checkNotNull(Object value) { if (value == null) throw new IllegalStateException("Component not created"); }
    public static void requireLogger(Object value) { checkNotNull(value); }
    public static void requireStore(Object value) { checkNotNull(value); }
    public static void requireComponent(Object value) { checkNotNull(value); }
    public void ensureInitialized() {}
    public ComponentLogger getLogger() { return log; }
    public EventStore getEventStore() { return null; }
    public Object getClock() { return this; }
    public void processEvent(Event event, String appId) {}
    public void handleFirstEvent(DeferredValue value, RequestInfo info) {}
    public void handleEvent(DeferredValue value, RequestInfo info) {}
    public void handleProperty(PropertyEvent event, RequestInfo info) {}
    public void handlePropertyEvent(PropertyEvent event, RequestInfo info) {}
}
