// Stand-in for the gms Tasks task implementation as the app-set-ID code completes it.
package tasks;

public class TaskImpl {
    public Object result;
    public Exception exception;
    public void setException(Exception e) { this.exception = e; }
    public void setResult(Object value) { this.result = value; }
}
