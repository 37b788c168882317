// Stand-in for Play Billing's BillingClientStateListener (R8 name in the app).
package billing;

import app.core.BillingResult;

public interface BillingStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
