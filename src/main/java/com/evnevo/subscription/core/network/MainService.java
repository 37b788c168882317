/*
 * Retrofit interface with one POST call that sends a SubscriptionRequest as the body and a
 * signature string in the X-Signature header, returning a Call for SubscriptionResponse.
 */
package com.evnevo.subscription.core.network;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

import com.evnevo.subscription.core.bean.SubscriptionRequest;
import com.evnevo.subscription.core.bean.SubscriptionResponse;

import retrofit2.Call;

/**
 * <pre>
 *     desc  : 订阅网路请求
 * </pre>
 */
public interface MainService {
    @POST("/ISO1865003")
    Call<SubscriptionResponse> uploadOrder(@Header("X-Signature") String str, @Body SubscriptionRequest subscriptionRequest);
}
