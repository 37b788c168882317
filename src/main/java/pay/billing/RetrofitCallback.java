package pay.billing;

import g3.C_2;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class RetrofitCallback implements Callback {
    public static final String[] SUBSCRIPTION_IDS = {"com.qrcode.subscribe.1year", "com.qrcode.subscribe.1week", "com.qrcode.subscribe.1month"};

    public static final String[] PAY_ID_KEYS = {"PAY_ID_TEXT"};
    public static boolean debugLogging;

    @Override
    public void onFailure(Call call, Throwable t) {
        handleError(t.getMessage());
    }

    @Override
    public void onResponse(Call call, Response response) {
        C_2 rawResponse = response.rawResponse;
        if (rawResponse.d() && response.body != null) {
            handleSuccess(response.body);
        } else {
            handleError(rawResponse.v);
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
