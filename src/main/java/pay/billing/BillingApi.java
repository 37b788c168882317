package pay.billing;

import D3.d_2;
import D3.e_2;
import D3.f_2;
import D3.i_2;
import D3.o_2;
import D3.s;
import D3.t;

import com.tech.qr.pay.entity.SubscriptionResult;
import com.tech.qr.pay.entity.TokenResult;

import g3.F_2;

import java.util.HashMap;

import retrofit2.Call;

public interface BillingApi {
    @o_2("https://oauth2.googleapis.com/token")
    @e_2
    Call<TokenResult> requestToken(@i_2("Content-Type") String content_type, @d_2 HashMap<String, String> body);

    @f_2("https://www.googleapis.com/auth/androidpublisher/")
    Call<F_2> getPurchase(@t("developerPayload") String developerPayload, @t("access_token") String access_token);

    @f_2("https://www.googleapis.com/androidpublisher/v3/applications/{packageName}/purchases/subscriptions/{subscriptionId}/tokens/{token}")
    Call<SubscriptionResult> getSubscription(@s("packageName") String packageName, @s("subscriptionId") String subscriptionId, @s("token") String token, @t("access_token") String access_token);
}
