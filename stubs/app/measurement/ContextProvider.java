// Stand-in for a Firebase measurement internal (component context) that app/task/TaskRunnable.kt kinds 2/4 name.
package app.measurement;

public class ContextProvider {
    public final Object host;

    public ContextProvider(Object host) {
        this.host = host;
    }
}
