// Stand-in for Play Billing's extended BillingClient implementation (R8 name in the app).
package billing;

import android.content.Context;

import com.tech.qr.pay.PayManager;

import app.core.BillingClientWrapper;
import app.qr.dispatch.AopTrackAdvice;

public class ExtendedBillingClient extends BillingClientWrapper {
    public ExtendedBillingClient(AopTrackAdvice pendingParams, Context context, PayManager listener, BillingBuilder builder) {
        super(pendingParams, context, listener, builder);
    }

    public ExtendedBillingClient(AopTrackAdvice pendingParams, Context context, BillingBuilder builder) {
        super(pendingParams, context, builder);
    }
}
