/*
 * Request body for MainService.uploadOrder, pairing a PHead with one Subscription; both stay null
 * until their setters run, and toString nests their own toString output.
 */
package com.evnevo.subscription.core.bean;

public final class SubscriptionRequest {
    private PHead phead;
    private Subscription subscription;

    public final PHead getPhead() {
        return phead;
    }

    public final Subscription getSubscription() {
        return subscription;
    }

    public final void setPhead(PHead phead) {
        this.phead = phead;
    }

    public final void setSubscription(Subscription subscription) {
        this.subscription = subscription;
    }

    @Override
    public String toString() {
        return "SubscriptionRequest(phead=" + phead + ", subscription=" + subscription + ')';
    }

}
