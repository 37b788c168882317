// Stand-in for a gms/Firebase event router (R8 moved it into app.core); it routes nothing here.
package app.core;

public class EventRouter {
    public static void routeConfig(EventRouter router, request.RouteRequest request, Object listener) {}
    public static void routeEvent(EventRouter router, RouteEvent event, observer.RouteObserver observer) {}
    public static void routeAsync(EventRouter router, request.RouteRequest request, Object tracker) {}
}
