// Stand-in for Firebase Analytics' event scheduler (measurement internals).
package app.ads;

import java.util.concurrent.atomic.AtomicLong;

public class EventScheduler {
    public final AtomicLong startTime = new AtomicLong();
    public EventScheduler(ComponentHost host) {}
    public void initialize() {}
}
