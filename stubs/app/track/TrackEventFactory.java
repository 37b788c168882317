// Stand-in: part of ActionHandler's merged roles that no job of the app reaches (tracking events built by the AOP advice side).
package app.track;

import com.google.android.gms.internal.ads.d5;

public final class TrackEventFactory {
    public static d5 create(String type, String page, Object a, Object b) {
        d5 event = new d5();
        event.b = type;
        event.c = page;
        return event;
    }
}
