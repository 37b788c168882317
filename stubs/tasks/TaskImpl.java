// Stand-in for the gms Tasks task implementation as the app-set-ID code completes it.
package tasks;

public class TaskImpl {
    public void setException(Exception e) {}
    public void setResult(Object value) {}
}
