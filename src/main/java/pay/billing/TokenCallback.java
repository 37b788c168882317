/*
 * Handles the OAuth token reply. On success it stores the token in the shared PayVerifyState,
 * clears the retry count and schedules a refresh; on failure it schedules a capped retry.
 */
package pay.billing;

import android.os.Handler;

import com.tech.qr.pay.entity.TokenResult;

import app.ui.TraceLog;

import verify.PayVerifyState;

/**
 * 获取 token 回调
 */
public final class TokenCallback extends RetrofitCallback {

    public final PayVerifyState tokenState;

    public TokenCallback(PayVerifyState state) {
        this.tokenState = state;
    }

    @Override
    public final void handleSuccess(Object payload) {
        TokenResult accessToken = (TokenResult) payload;
        tokenState.retryCount = 0;
        // With expires_in 3600 s, the refresh runs after (3600 - 600) * 1000 = 3,000,000 ms. A
        // value below 600 gives a negative delay, which Handler treats as due at once.
        tokenState.tokenResult = accessToken;
        //提前10分钟刷新
        long refreshDelay = (accessToken.getExpires_in() - 600) * 1000;
        // 设置延迟任务时间 毫秒
        ((Handler) tokenState.handler).postDelayed(new RetryTask(this, 0), refreshDelay);
    }

    @Override
    public final void handleError(String msg) {
        // Retries after 5000 ms using kind 1, which RetryTask stops once retryCount reaches 6.
        TraceLog.traceError("PayVerifyManager");
        ((Handler) tokenState.handler).postDelayed(new RetryTask(this, 1), 5000);
    }

}
