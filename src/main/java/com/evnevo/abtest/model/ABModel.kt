/*
 * Fetches A/B test settings from a server with a signed request, keeps the returned JSON string in
 * memory and saves it through SpUtil, then answers lookups by sid and config id. getAB builds the
 * text to sign from the query parameters, signs it with the access key, and passes it to
 * rxRequest, which retries failures and reports to the caller's callback. A successful answer is
 * stored through decodeConfig into the shared config field, which getInfoWithSid parses on every
 * lookup. getAbTestId and getConfig return null until some answer has been stored.
 */
package com.evnevo.abtest.model

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.stream.JsonReader
import com.evnevo.abtest.bean.Infos
import com.evnevo.abtest.main.ABCenterManager
import com.evnevo.abtest.network.MainService
import com.evnevo.abtest.network.ResponseBean
import com.evnevo.abtest.network.RetrofitManager
import com.evnevo.abtest.utils.ABUtil
import com.evnevo.abtest.utils.Base64
import com.evnevo.abtest.utils.HmacUtil
import com.evnevo.abtest.utils.Logger
import com.evnevo.abtest.utils.SpUtil
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.StringReader
import java.util.concurrent.TimeUnit

object ABModel {

    /**
     * Last JSON string given to decodeConfig, replaced by each successful request and never
     * cleared.
     */
    private var config: String? = null

    /**
     * 回调方式请求
     */
    private fun callRequest(queryMap: Map<String, String>, authorization: String, back: ABCenterManager.ABCallBack?) {
        val mainService = RetrofitManager.getInstance()
            .retrofit
            .create(MainService::class.java)
        val call = mainService.getData(authorization, queryMap)
        // Both a failed call and an HTTP error response end in onError, so the caller hears back
        // exactly once per call.
        call.enqueue(object : Callback<ResponseBean> {
            override fun onFailure(call: Call<ResponseBean>, t: Throwable?) {
                // 请求失败
                Logger.e("abtestcenter", "get ab error, msg = ${t?.message}")
                back?.onError(t)
            }

            override fun onResponse(call: Call<ResponseBean>, response: Response<ResponseBean>?) {
                // 收到响应
                if (response?.isSuccessful == true) {
                    val responseBean = response.body()!!
                    if (responseBean.success && responseBean.datas != null) {
                        // datas is re-serialized with Gson, so config and the saved copy always
                        // hold JSON text here.
                        val json = Gson().toJson(responseBean.datas)
                        decodeConfig(json)

                        SpUtil.getSpUtil().put("abtest_cache_json", json).save()
                        back?.onSuccess(json)
                        Logger.d("abtestcenter", "get ab success = $json")
                        return
                    }
                }
                // 请求失败或数据为空
                Logger.e("abtestcenter", "get ab error, msg = $response")
                // Reached for non-2xx responses, success false, or null datas; a null response
                // gives the message "no response".
                back?.onError(Throwable(response?.message() ?: "no response"))
            }
        })
    }

    /**
     * 异步请求
     */
    private fun rxRequest(queryMap: Map<String, String>, authorization: String, back: ABCenterManager.ABCallBack?) {
        // Errors go through RetryWithDelay before anything reaches the subscriber, so onError only
        // sees the final failure. subscribeOn puts the request on the io scheduler wherever it
        // sits in the chain, and results arrive on the main thread.
        RetrofitManager.getInstance()
            .retrofit
            .create(MainService::class.java)
            .getRxData(authorization, queryMap)
            .retryWhen(RetryWithDelay(3, 1))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                Logger.d("abtestcenter", it.toString())
                // If success is true but datas is null, config is left as it was and onSuccess
                // receives null.
                if (it.success) {
                    it.datas?.let { datas ->
                        decodeConfig(datas.toString())
                        // Unlike callRequest, this stores datas.toString(), which getInfoWithSid
                        // can only parse if that text is a JSON object.
                        SpUtil.getSpUtil().put("abtest_cache_json", datas.toString()).save()
                    }
                    back?.onSuccess(it.datas?.toString())
                    Logger.d("abtestcenter", "get ab success = ${it.datas}")
                    return@subscribe
                }
                // When success is false, the response is logged and reported through onError.
                Logger.e("abtestcenter", "get ab error, msg = ${it.message}, status = ${it.status}")
                back?.onError(Throwable("get ab error, msg = ${it.message}, status = ${it.status}"))
            }, {
                // With RetryWithDelay(3, 1) this runs after the fourth failed attempt, carrying
                // that attempt's error.
                Logger.e("abtestcenter", "get ab error, msg = ${it.message}")
                back?.onError(it)
            })
    }

    /**
     * HMAC-SHA256 签名后做 URL 安全的 Base64 编码
     */
    private fun sign(accessKey: String, stringToSign: String): String {
        val b = HmacUtil.hmacSha256(accessKey, stringToSign)
        return Base64.encodeBase64URLSafeString(b)
    }

    fun getAB(params: Map<String, String>, back: ABCenterManager.ABCallBack?) {
        Logger.d("abtestcenter", "request ab from server...")

        // The text to sign is the method, the path and the query string, each followed by a
        // newline; changing any part or the order changes the signature.
        val stringBuilder = "GET\n/cfg\n${ABUtil.genQueryStr(params)}\n"
        // Calling toString on a String returns the same text.
        val toString = stringBuilder.toString()
        rxRequest(params, sign(ABCenterManager.accessKey, toString), back)
    }

    /**
     * 失败后按递增的间隔重试，最多重试 maxCount 次
     */
    class RetryWithDelay(private val maxCount: Int, private val delaySecond: Int) :
        Function<Flowable<out Throwable>, Flowable<*>> {
        /**
         * The count is never reset, so each instance allows at most maxCount retries in total;
         * rxRequest creates a new instance for every request.
         */
        private var retryCount = 0

        override fun apply(t: Flowable<out Throwable>): Flowable<*> {
            // Each upstream error bumps the count. With (3, 1), the waits are 1, 2 and 3 seconds,
            // and each timer emission resubscribes. The fourth error is passed on and ends the
            // stream.
            return t.flatMap {
                retryCount++
                if (retryCount <= maxCount) {
                    Logger.d("abtestcenter", "第${retryCount}次重试...")
                    Flowable.timer(
                        Math.max(retryCount.times(delaySecond).toLong(), 0),
                        TimeUnit.SECONDS,
                        Schedulers.computation()
                    )
                } else {
                    Flowable.error(it as Throwable)
                }
            }

        }
    }

    /**
     * A root "infos" object is used for every sid. Otherwise sid "7" reads "infos_7", and a null
     * sid reads "infos_null". The JSON is parsed again on every call.
     */
    fun getInfoWithSid(sid: String?): Infos? {
        config?.let {
            val data = JsonParser.parseReader(JsonReader(StringReader(it))).asJsonObject

            val infos: JsonObject = if (data.has("infos")) {
                //默认
                data.getAsJsonObject("infos")
            } else {
                // A sid the answer holds no test for has no config (its defaults stay).
                data.getAsJsonObject("infos_$sid") ?: return null
            }
            return Gson().fromJson(infos, Infos::class.java)

        }
        return null
    }

    /**
     * A null sid returns null before any parsing.
     */
    fun getAbTestId(sid: String?): Int? {
        sid?.let {
            return getInfoWithSid(it)?.abtest_id
        }
        return null
    }

    /**
     * Each cfgs entry is turned back into text and parsed as an object. The first entry that has
     * configId as a key wins. For example, with [{"a":"1"},{"b":"2"}] and "b", the result is "2".
     */
    fun getConfig(sid: String?, configId: String?): String? {
        sid?.let {
            val infos = getInfoWithSid(it)
            infos?.cfgs?.forEach { cfg ->
                val string = cfg.toString()
                val cfgJson = JsonParser.parseString(string).asJsonObject
                val jsonElement = cfgJson.entrySet().firstOrNull { skeyTemp -> skeyTemp.key == configId }
                if (jsonElement != null) {
                    return cfgJson.asJsonObject.get(configId).asString
                }
            }
        }


        return null
    }

    /**
     * The string is only stored here. Bad JSON fails later, when getInfoWithSid parses it.
     */
    fun decodeConfig(json: String) {
        config = json
    }

}
