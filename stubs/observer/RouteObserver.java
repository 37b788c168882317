// Stand-in for a gms/Firebase route observer.
package observer;

public interface RouteObserver {
}
