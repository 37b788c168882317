// Stand-in for the play-services-appset task continuation (kind picks the role) that app.core.ServiceHelper chains.
package continuations;

public class TaskContinuation {
    public TaskContinuation(Object owner, int kind) {}
}
