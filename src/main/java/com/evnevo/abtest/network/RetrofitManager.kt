package com.evnevo.abtest.network

import io.reactivex.Flowable
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Retrofit for the A/B config server; the base URL is set by ABCenterManager.init.
 */
class RetrofitManager private constructor(baseUrl: String) {

    val retrofit: Retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(FlowableCallAdapterFactory)
        .build()

    /**
     * MainService.getRxData returns a Flowable: each subscription runs a fresh copy of the call, so
     * retryWhen repeats the request. An HTTP error status is passed on as HttpException.
     */
    private object FlowableCallAdapterFactory : CallAdapter.Factory() {
        override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
            if (getRawType(returnType) != Flowable::class.java) return null
            val bodyType = getParameterUpperBound(0, returnType as ParameterizedType)
            return object : CallAdapter<Any, Flowable<Any>> {
                override fun responseType(): Type = bodyType
                override fun adapt(call: Call<Any>): Flowable<Any> = Flowable.fromCallable {
                    val response = call.clone().execute()
                    if (!response.isSuccessful) throw HttpException(response)
                    response.body()
                }
            }
        }
    }

    companion object {
        private var baseUrl: String = ""

        @Volatile
        private var instance: RetrofitManager? = null

        @JvmStatic
        fun setBaseUrl(url: String) {
            synchronized(this) {
                baseUrl = url
                instance = null
            }
        }

        @JvmStatic
        fun getInstance(): RetrofitManager {
            return instance ?: synchronized(this) {
                instance ?: RetrofitManager(baseUrl).also { instance = it }
            }
        }
    }
}
