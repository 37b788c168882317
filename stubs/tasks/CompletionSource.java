// Stand-in for gms Tasks TaskCompletionSource as app.core.ServiceHelper fails it.
package tasks;

public class CompletionSource {
    public void setFailure(Exception e) {}
}
