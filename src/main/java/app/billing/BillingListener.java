package app.billing;

/**
 * Declares nothing beyond what AnimatorUpdateListener already provides.
 */
public interface BillingListener extends AnimatorUpdateListener {
}
