/*
 * Carries a request id, extras and the owning client. Subclasses decide readiness and how a result
 * is dispatched, while unregister clears the active flag before removing the request from the
 * client's E collection.
 */
package gms.service;

import android.os.Bundle;

import gms.service.e_2;

/**
 * A request held by a client; it removes itself from the client's pending list when unregistered.
 */
public abstract class PendingRequest {
    /**
     * Holds the same object as client; both are set from the constructor argument.
     */
    public final e_2 clientRef;
    public Boolean active;
    public final e_2 client;
    public boolean notified;
    public final int requestId;
    public final Bundle extras;

    public PendingRequest(e_2 client, int requestId, Bundle bundle) {
        this.client = client;
        this.clientRef = client;
        this.active = true;
        this.notified = false;
        this.requestId = requestId;
        this.extras = bundle;
    }

    public abstract void dispatch(o0.b_2 result);

    public abstract boolean isReady();

    public final void deactivate() {
        synchronized (this) {
            // Null rather than false marks the request as finished; the constructor starts it at
            // true.
            this.active = null;
        }
    }

    public final void unregister() {
        deactivate();
        // Removal happens while holding E's own monitor, after deactivate has released the
        // request's lock.
        synchronized (this.clientRef.E) {
            this.clientRef.E.remove(this);
        }
    }
}
