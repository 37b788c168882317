// Stand-in for Firebase Analytics' upload-component host (measurement internals; R8 moved it into app.ads).
package app.ads;

public class ComponentHost {
    public ServiceStarter starter;
    public MeasurementComponent component;
    public Object config;
    public EventScheduler eventScheduler;
    public AppContext appContext;
    public ComponentInitializer initializer;
    public JobDispatcher dispatcher;
    public Object provider;
    public int registeredCount;
    public int expectedCount;
    public boolean initialized;
    public final Alarm alarm = new Alarm();
    public void processQueue() {}
    public TaskExecutor scheduler() { return new TaskExecutor(); }
    public Alarm alarm() { return alarm; }
    public ComponentLogger log() { return new ComponentLogger(); }
    public Object clock() { return this; }
    public static void requireInitialized(Object component) { if (component == null) throw new IllegalStateException("Upload Component not created"); }
    public static final class Alarm {
        public Object config;
    }
}
