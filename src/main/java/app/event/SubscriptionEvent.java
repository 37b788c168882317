package app.event;

/** Posted on the EventBus when the start-up subscription offer is shown (true) or dismissed (false). */
public final class SubscriptionEvent {
    public final boolean shown;

    public SubscriptionEvent(boolean shown) {
        this.shown = shown;
    }
}
