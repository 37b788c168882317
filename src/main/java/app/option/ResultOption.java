package app.option;

/**
 * Outcome type of BillingResultCallback (nothing in the app builds or reads one).
 */
public final class ResultOption {
}
