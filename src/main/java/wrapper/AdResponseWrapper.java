package wrapper;

/**
 * A merged holder: kind 29 carries a URL-check answer in payload (an Sb), kind 23 holds the
 * decoration pager adapter in owner.
 */
public final class AdResponseWrapper {
    public final int kind;
    public Object owner;
    public Object payload;

    public AdResponseWrapper(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    public AdResponseWrapper(int kind, boolean unused) {
        this.kind = kind;
    }

    // sdk: kind 12 is the Mobile Ads SDK's cookie-consent answer (app.ads.PendingTask type 14); the
    // bundle goes in payload, and dispatch hands it to an ads listener, which this app never has.
    public AdResponseWrapper(int kind) {
        this.kind = kind;
    }

    public void setBundle(android.os.Bundle bundle) {
        this.payload = bundle;
    }

    public static void dispatch(Object listener, Object callback, Object request) {
    }
}
