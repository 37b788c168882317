// Stand-in for Play Billing's BillingClient.Builder (R8 name in the app).
package billing;

import android.content.Context;

import com.tech.qr.pay.PayManager;

import app.qr.dispatch.AopTrackAdvice;

public class BillingBuilder {
    public AopTrackAdvice pendingPurchasesParams;
    public PayManager listener;

    public BillingBuilder(Context context) {
    }

    public boolean useExtendedClient() {
        return false;
    }
}
