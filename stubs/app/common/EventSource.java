// Stand-in for a Mobile Ads SDK event source (R8 moved it into app.common).
package app.common;

public class EventSource {
    public static EventSource from(Object source) { return new EventSource(); }
}
