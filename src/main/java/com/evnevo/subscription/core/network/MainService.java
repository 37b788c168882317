package com.evnevo.subscription.core.network;

import D3.a_2;
import D3.i_2;
import D3.o_2;

import com.evnevo.subscription.core.bean.SubscriptionRequest;
import com.evnevo.subscription.core.bean.SubscriptionResponse;

import retrofit2.Call;

/**
 * <pre>
 *     desc  : 订阅网路请求
 * </pre>
 */
public interface MainService {
    /**
     * Returns a Retrofit Call; nothing is sent until the caller executes or enqueues it.
     */
    @o_2("/ISO1865003")
    Call<SubscriptionResponse> uploadOrder(@i_2("X-Signature") String str, @a_2 SubscriptionRequest subscriptionRequest);
}
