/*
 * Carries a kind code, a target, a payload and a timestamp, and on run() branches on the kind to
 * send the timestamp to one of five actions: logging a Bundle, finishing a component session and
 * queueing follow-up work, recording a timed event, reporting a named timing, or sending a
 * "pano_ts" report. The constructors only store fields. The kind chosen at construction must match
 * the runtime types of target and payload, because each branch casts them without checks and a
 * mismatch throws ClassCastException.
 */
package app.ads;

import android.os.Bundle;

import com.google.android.gms.internal.ads.B3_2;
import com.google.android.gms.internal.ads.Ik;
import com.google.android.gms.internal.ads.Rq;
import com.google.android.gms.internal.ads.WE;
import com.google.android.gms.internal.ads.ZE;
import com.google.android.gms.internal.ads.Zb;
import com.google.android.gms.internal.ads.kE;
import com.google.android.gms.internal.ads.lk;
import com.google.android.gms.internal.ads.ls;
import com.google.android.gms.internal.ads.mE;
import com.google.android.gms.internal.ads.mo;
import com.google.android.gms.internal.ads.pE;
import com.google.android.gms.internal.ads.vs;
import dispatch.TaskRunnable;

import java.util.Optional;

public final class DispatchTask implements Runnable {
    public final int kind;
    public final Object target;
    public final long timestamp;
    public final Object payload;

    public DispatchTask(ls source, long time, Optional optional) {
        // Kind 4 has no case label, so tasks built by this constructor run the default branch,
        // which expects exactly these ls and Optional types.
        this.kind = 4;
        this.target = source;
        this.timestamp = time;
        this.payload = optional;
    }

    @Override // java.lang.Runnable
    public final void run() {
        long time = this.timestamp;
        Object target = this.target;
        Object payload = this.payload;
        switch (kind) {
            case 0:
                ((AnalyticsLogger) target).handleBundle((Bundle) payload, time);
                return;
            case 1:
                Subscriber subscriber = (Subscriber) target;
                ComponentSession session = (ComponentSession) payload;
                // The session is finished and its pending reference cleared before the queue
                // checks run, so if checkThread or checkReady throws, the session is already
                // settled and nothing is posted.
                session.finish(subscriber, false, time);
                session.pending = null;
                TaskQueue queue = ((AppComponents) session.components).taskQueue();
                queue.checkThread();
                queue.checkReady();
                queue.post(new TaskRunnable(7, queue, null));
                return;
            case 2:
                Zb listener = (Zb) target;
                int i = mo.a;
                pE player = ((mE) listener.v).t;
                ZE events = player.J;
                WE eventTime = events.l();
                events.i(eventTime, 26, new Rq(eventTime, payload, time));
                // This is a reference comparison. Listeners are notified and flushed only when the
                // payload is the very object held in player.Y; otherwise only the event recorded
                // above remains.
                if (player.Y == payload) {
                    kE event = new kE(4);
                    Ik listeners = player.E;
                    listeners.c(26, event);
                    listeners.b();
                    return;
                }
                return;
            case 3:
                B3_2 timing = (B3_2) payload;
                timing.t.a((String) target, time);
                timing.t.b(timing.toString());
                return;
            default:
                Optional optional = (Optional) payload;
                ls source = (ls) target;
                Rq reporter = source.n;
                // With no reporter on the source the task does nothing, and the Optional is
                // filtered and mapped only when a report is actually sent.
                if (reporter != null) {
                    app.common.EventSource eventSource = app.common.EventSource.from(source.e.u);
                    Optional mapped = optional.filter(new vs(0)).map(new lk(3)).map(new lk(4));
                    reporter.h(eventSource, Optional.empty(), "pano_ts", this.timestamp, mapped);
                    return;
                }
                return;
        }
    }

    public DispatchTask(Object target, Object payload, long time, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.timestamp = time;
    }

    // Same as above, with target and payload passed in swapped order.
    public DispatchTask(Object payload, Object target, long time, int kind, boolean swapped) {
        // The boolean only selects this overload and is not stored.
        this.kind = kind;
        this.payload = payload;
        this.target = target;
        this.timestamp = time;
    }
}
