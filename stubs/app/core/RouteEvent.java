// Stand-in for a gms/Firebase routed event (R8 moved it into app.core).
package app.core;

public class RouteEvent {
}
