/*
 * Runnable that asks the owner's PayVerifyState for a new access token. Kind 0 always requests
 * one; any other kind requests only while retryCount is below 6, raising the count first.
 */
package pay.billing;

/**
 * <pre>
 *
 *     desc    : 刷新 token
 * </pre>
 */
public final class RetryTask implements Runnable {

    public final TokenCallback owner;
    //区分刷新类型的
    public final int kind;

    public RetryTask(TokenCallback owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                owner.tokenState.requestToken();
                break;
            default:
                // Allows at most six failure retries in a row; TokenCallback sets retryCount back
                // to 0 on success.
                if (owner.tokenState.retryCount < 6) {
                    owner.tokenState.retryCount++;
                    owner.tokenState.requestToken();
                }
                break;
        }
    }
}
