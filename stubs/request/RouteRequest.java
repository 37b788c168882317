// Stand-in for a gms/Firebase routed request.
package request;

public class RouteRequest {
}
