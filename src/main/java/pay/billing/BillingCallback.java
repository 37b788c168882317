/*
 * Callback with three outcomes: completion, an error carrying a message, or cancellation.
 */
package pay.billing;

public interface BillingCallback {
    void onComplete();
    void onError(String msg);
    void onCancel();
}
