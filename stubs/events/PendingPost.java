// Stand-in for EventBus's package-private PendingPost (a queued event post, linked through next), as app.core.ServiceHelper (kind 17 queue) and com.tech.qr.code.TaskRunnable (type 19) use it.
package events;

public class PendingPost {
    public PendingPost next;
}
