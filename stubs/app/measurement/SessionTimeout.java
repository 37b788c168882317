// Stand-in for a Firebase measurement internal (session timeout) that app/task/TaskRunnable.kt names.
package app.measurement;

public class SessionTimeout {
    public void cancel() {
    }
}
