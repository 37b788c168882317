// Stand-in for gms Tasks TaskCompletionSource as the app-set-ID code completes it.
package tasks;

public class AppSetIdRequest {
    public final TaskImpl task = new TaskImpl();
    public void setResult(Object value) { task.setResult(value); }
}
