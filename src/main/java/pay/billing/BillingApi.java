/*
 * Retrofit interface for three HTTP calls to Google endpoints: a form-encoded OAuth token request,
 * a purchase lookup and a subscription lookup. Each annotation carries an absolute URL, so
 * Retrofit ignores any base URL for these calls. Callers enqueue the returned Call objects with
 * RetrofitCallback subclasses.
 */
package pay.billing;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import com.tech.qr.pay.entity.SubscriptionResult;
import com.tech.qr.pay.entity.TokenResult;

import okhttp3.ResponseBody;

import java.util.HashMap;

import retrofit2.Call;

public interface BillingApi {
    /**
     * The map entries are sent as form fields, and the caller supplies the Content-Type header
     * value instead of a fixed one.
     */
    @POST("https://oauth2.googleapis.com/token")
    @FormUrlEncoded
    Call<TokenResult> requestToken(@Header("Content-Type") String content_type, @FieldMap HashMap<String, String> body);

    @GET("https://www.googleapis.com/auth/androidpublisher/")
    Call<ResponseBody> getPurchase(@Query("developerPayload") String developerPayload, @Query("access_token") String access_token);

    /**
     * The three path segments come from the arguments, and the access token goes in the query
     * string rather than a header.
     */
    @GET("https://www.googleapis.com/androidpublisher/v3/applications/{packageName}/purchases/subscriptions/{subscriptionId}/tokens/{token}")
    Call<SubscriptionResult> getSubscription(@Path("packageName") String packageName, @Path("subscriptionId") String subscriptionId, @Path("token") String token, @Query("access_token") String access_token);
}
