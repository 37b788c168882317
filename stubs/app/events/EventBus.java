// Stand-in for EventBus's subscriber call (package-private in org.greenrobot.eventbus) that com.tech.qr.code.TaskRunnable type 19 makes.
package app.events;

import events.PendingPost;

public class EventBus {
    public void invokeSubscriber(PendingPost post) {}
}
