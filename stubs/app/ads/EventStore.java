// Stand-in for Firebase Analytics' event store (measurement internals).
package app.ads;

import android.os.Bundle;

public class EventStore {
    public Object sanitizeParam(Object value, String name) { return value; }
    public void putParam(Bundle bundle, String name, Object value) {}
    public void finishAppInstanceId(String id, com.google.android.gms.internal.measurement.K_2 receiver) {}
    public Event createEvent(String appId, String name, Bundle params, String origin, long timestamp, boolean b) { return new Event(name, new EventParams(params == null ? new Bundle() : params), origin, timestamp); }
}
