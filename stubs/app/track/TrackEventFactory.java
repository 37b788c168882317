// Stand-in: part of ActionHandler's merged roles (the event record the tracking advices build): it keeps the
// event type and page only; the advice's other arguments (result, view, item) are not turned into fields.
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
