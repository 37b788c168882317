// Stand-in for gms GoogleApiAvailabilityLight; Play services are never available here (1 = SERVICE_MISSING).
package availability;

import android.content.Context;

public class PlayServicesAvailability {
    public static final PlayServicesAvailability INSTANCE = new PlayServicesAvailability();
    public int checkAvailability(Context context, int minVersion) { return 1; }
}
