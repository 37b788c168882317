// Stand-in for Firebase Analytics' component registry (measurement internals).
package app.ads;

import android.content.Context;

public class AppComponents {
    public Context context;
    public TaskExecutor executor;
    public ComponentLogger logger;
    public EventStore eventStore;
    public NameEncoder nameEncoder;
    public ConfigHolder config;
    public AnalyticsLogger analytics;
    public ServiceClient serviceClient;
    public Boolean dataCollectionEnabled;
    public ValueHolder source;
    public F0.I0_2 p;
    public long elapsedTime;
    public long eventTime;
    public TaskExecutor getExecutor() { return executor; }
    public TaskQueue taskQueue() { return null; }
    public SessionTimer tracker() { return new SessionTimer(); }
    public static void requireNotNull(Object value) { if (value == null) throw new IllegalStateException("Component not created"); }
    public static void requireInitialized(Object value) { requireNotNull(value); }
    public static void requireActive(Object value) { requireNotNull(value); }
    public static void checkNotNull(Object value) { requireNotNull(value); }
    public static void checkLogger(Object value) { requireNotNull(value); }
}
