package pay.billing;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class RetrofitCallback implements Callback {
    public static final String[] SUBSCRIPTION_IDS = {"com.qrcode.subscribe.1year", "com.qrcode.subscribe.1week", "com.qrcode.subscribe.1month"};

    public static final String[] PAY_ID_KEYS = {"PAY_ID_TEXT"};
    public static boolean debugLogging;
    public static boolean hasSubscription;
    /** The screen this call reports back to (app.task.TaskRunnable kind 8 reads it). */
    public Object owner;

    @Override
    public void onFailure(Call call, Throwable t) {
        handleError(t.getMessage());
    }

    @Override
    public void onResponse(Call call, Response response) {
        okhttp3.Response rawResponse = response.raw();
        if (rawResponse.isSuccessful() && response.body() != null) {
            handleSuccess(response.body());
        } else {
            handleError(rawResponse.message());
        }
    }

    /**
     * Handle success.
     *
     * @param body the body
     */
    public abstract void handleSuccess(Object body);

    /**
     * Handle error.
     *
     * @param msg the msg
     */
    public abstract void handleError(String msg);
}
