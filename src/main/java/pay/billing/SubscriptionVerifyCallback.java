/*
 * Final verification step: turns a subscription record into an availability flag and posts it to
 * the LiveData that the shared PayVerifyState maps to this subscription id.
 */
package pay.billing;

import androidx.lifecycle.MutableLiveData;

import com.tech.qr.pay.entity.SubAvailableBean;
import com.tech.qr.pay.entity.SubscriptionResult;

import java.util.HashMap;

import app.ui.TraceLog;

import verify.PayVerifyState;

/**
 * <pre>
 *     desc    : 校验订阅回调
 * </pre>
 */
public final class SubscriptionVerifyCallback extends RetrofitCallback {

    public final PayVerifyState tokenState;
    public final String subscriptionId;

    public SubscriptionVerifyCallback(PayVerifyState state, String subscriptionId) {
        this.tokenState = state;
        this.subscriptionId = subscriptionId;
    }

    @Override
    public final void handleSuccess(Object payload) {
        SubscriptionResult purchase = (SubscriptionResult) payload;
        MutableLiveData live = (MutableLiveData) ((HashMap) tokenState.liveDataMap).get(subscriptionId);
        if (live != null) {
            // Availability means the expiry time is later than the current clock. An expiry 1000
            // ms ahead posts true; an equal or past time posts false. If no LiveData is mapped for
            // the id, the result is dropped.
            live.postValue(new SubAvailableBean(purchase.getExpiryTimeMillis() > System.currentTimeMillis(), subscriptionId));
            purchase.getExpiryTimeMillis();
            TraceLog.traceAppOpen("PayVerifyManager");
        }
    }

    @Override
    public final void handleError(String msg) {
        // On failure, the mapped LiveData keeps whatever value it held before.
        TraceLog.traceError("PayVerifyManager");
    }


}
