// Stand-in for gms Tasks OnCompleteListener as app.core.ServiceHelper implements it.
package tasks;

public interface CompletionListener {
    void onComplete(BaseTask task);
}
