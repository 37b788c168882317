// Stand-in for Firebase Analytics' event logger (measurement internals); it logs nothing here.
package app.ads;

import android.os.Bundle;

public class EventLogger {
    public void logEvent(String origin, String name, Bundle params, long timestamp) {}
}
