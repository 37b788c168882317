// Stand-in for Google datatransport's CCT backend destination (not served by Maven Central).
package destinations;

public class BackendDestination {
    public static final BackendDestination INSTANCE = new BackendDestination();
}
