// Stand-in for Firebase Analytics' event (measurement internals).
package app.ads;

public class Event {
    public final String name;
    public final EventParams params;
    public final String origin;
    public final long timestamp;
    public Event(String name, EventParams params, String origin, long timestamp) { this.name = name; this.params = params; this.origin = origin; this.timestamp = timestamp; }
    public String toString() { return "Event{name=" + name + ", origin=" + origin + "}"; }
}
