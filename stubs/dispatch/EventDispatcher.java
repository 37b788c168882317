// Stand-in for a gms event dispatcher (R8 moved it into package dispatch).
package dispatch;

public class EventDispatcher {
    public Listener listener;
    public interface Listener {
        void onEvent(DispatchEvent event);
    }
}
