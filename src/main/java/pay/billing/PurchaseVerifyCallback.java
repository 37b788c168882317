/*
 * Second step of subscription verification. When the purchase request succeeds, it requests the
 * subscription record for its id and token, using the access token held in the shared
 * PayVerifyState. The reply goes to SubscriptionVerifyCallback, while a failed request only logs
 * and ends the chain.
 */
package pay.billing;

import com.tech.qr.pay.entity.TokenResult;

import okhttp3.ResponseBody;

import app.ui.TraceLog;

import verify.PayVerifyState;

public final class PurchaseVerifyCallback extends RetrofitCallback {
    public final PayVerifyState tokenState;

    public final String subscriptionId;
    public final String purchaseToken;

    public PurchaseVerifyCallback(PayVerifyState state, String subscriptionId, String purchaseToken) {
        this.tokenState = state;
        this.subscriptionId = subscriptionId;
        this.purchaseToken = purchaseToken;
    }

    @Override
    public final void handleSuccess(Object payload) {
        // The body is cast but never read, because success alone moves the chain on.
        // tokenState.tokenResult must already hold a TokenResult for the chained call.
        ResponseBody purchase = (ResponseBody) payload;
        ((BillingApi) tokenState.api).getSubscription("com.qrcode.reader.maker.barcode.scanner", subscriptionId, purchaseToken,
                        ((TokenResult) tokenState.tokenResult).getAccess_token())
                .enqueue(new SubscriptionVerifyCallback(tokenState, subscriptionId));
    }

    @Override
    public final void handleError(String msg) {
        TraceLog.traceError("PayVerifyManager");
    }
}
