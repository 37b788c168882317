/*
 * Uploads one purchase to the order server named by the "order.url" setting. insertOrder wraps a
 * PHead and a Subscription in a SubscriptionRequest, signs the request's Gson JSON, and posts it
 * through a Retrofit MainService built for that call. The upload runs asynchronously, and its
 * outcome is only logged.
 */
package com.evnevo.subscription.core.main

import android.content.Context
import app.http.ServerSettings
import com.evnevo.subscription.core.bean.PHead
import com.evnevo.subscription.core.bean.Subscription
import com.evnevo.subscription.core.bean.SubscriptionRequest
import com.evnevo.subscription.core.bean.SubscriptionResponse
import com.evnevo.subscription.core.network.MainService
import com.evnevo.subscription.core.util.DigestUtil
import com.evnevo.subscription.core.util.Logger
import com.google.gson.Gson
import com.tech.qr.base.BassApplication
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * 功能描述： 订单上报 (order upload to the subscription server named by the "order.url" setting)
 **/
class QBSubscription {

    companion object {
        private const val TAG = "QBSubscription"

        /**
         * Read when PHead is built, so BassApplication.instance must already be set.
         */
        @JvmStatic
        val appContext: Context
            get() = BassApplication.instance

        /** Debug logging of the order upload: off (nothing turns it on). */
        @JvmStatic
        fun isDebug(): Boolean = false

        /**
         * Posts the order with its X-Signature (HMAC-SHA256 of the body, hex). With the blank key the
         * signature cannot be made and the header goes empty; the server decides.
         */
        @JvmStatic
        fun insertOrder(androidId: String?, payType: Int, channel: Int, orderId: String?, token: String?, productId: String?) {
            val url = ServerSettings.get("order.url").removeSuffix("/") + "/"
            if (url == "/") {
                Logger.e(TAG, "no order server set")
                return
            }
            val request = SubscriptionRequest()
            request.phead = PHead(appContext, androidId, payType, channel)
            val subscription = Subscription()
            subscription.orderId = orderId
            subscription.token = token
            subscription.productId = productId
            request.subscription = subscription
            // The body is signed with a default Gson, as GsonConverterFactory.create() serialises
            // it, so the signed text matches the posted JSON. If signing throws, the order is
            // still sent with an empty header.
            val signature = try {
                DigestUtil.toHex(DigestUtil.sha256HMAC(Gson().toJson(request)))
            } catch (e: Exception) {
                Logger.e(TAG, "no signature: " + e.message)
                ""
            }
            val service = Retrofit.Builder().baseUrl(url).addConverterFactory(GsonConverterFactory.create()).build()
                .create(MainService::class.java)
            // enqueue returns at once, so insertOrder ends before any answer. On a non-2xx reply
            // body() is null and success logs as null, and nothing retries.
            service.uploadOrder(signature, request).enqueue(object : Callback<SubscriptionResponse> {
                override fun onResponse(call: Call<SubscriptionResponse>, response: Response<SubscriptionResponse>) {
                    Logger.d(TAG, "order upload: " + response.code() + " success=" + response.body()?.success)
                }

                override fun onFailure(call: Call<SubscriptionResponse>, t: Throwable) {
                    Logger.e(TAG, "order upload failed: " + t.message)
                }
            })
        }
    }
}
