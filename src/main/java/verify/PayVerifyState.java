package verify;

import android.os.Handler;

import com.tech.qr.pay.entity.TokenRequestBody;
import com.tech.qr.pay.entity.TokenResult;

import java.util.HashMap;

import app.ui.TraceLog;
import pay.billing.BillingApi;
import pay.billing.TokenCallback;

/**
 * Server-side check of subscriptions: holds the OAuth token (refreshed by TokenCallback/RetryTask)
 * and the per-SKU LiveData map that the subscription check posts to.
 */
public final class PayVerifyState {
    public final int kind;
    public BillingApi api;
    public Handler handler;
    public int retryCount;
    public TokenResult tokenResult;
    public HashMap liveDataMap;

    public PayVerifyState(int kind) {
        this.kind = kind;
    }

    public void start() {
        requestToken();
    }

    public void requestToken() {
        try {
            api.requestToken("application/x-www-form-urlencoded", new TokenRequestBody().keyValues()).enqueue(new TokenCallback(this));
        } catch (IllegalAccessException e) {
            TraceLog.error("PayVerifyManager");
        }
    }
}
