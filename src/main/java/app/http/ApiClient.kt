/*
 * Assembles a Retrofit instance when an ApiClient is constructed: an HTTP client gets one timeout
 * value for connect, read and write, then goes to a Retrofit builder with a Gson-backed header
 * interceptor and the companion's base URL.
 */
package app.http

import app.interceptor.HeaderInterceptor
import app.network.HttpClient
import app.network.HttpClientBuilder
import app.network.RetrofitBuilder
import app.tracking.TrackingDispatcher
import app.util.HexUtil
import com.google.gson.Gson
import retrofit2.Retrofit

class ApiClient {

    val retrofit: Retrofit

    init {

        // Initialize HttpClient
        val httpClientBuilder = HttpClientBuilder()
        httpClientBuilder.connectTimeout = HexUtil.defaultTimeout()
        httpClientBuilder.readTimeout = HexUtil.defaultTimeout()
        httpClientBuilder.writeTimeout = HexUtil.defaultTimeout()
        val httpClient = HttpClient(httpClientBuilder)

        val builder = RetrofitBuilder(0x14)
        val gson = Gson()
        builder.addInterceptor(HeaderInterceptor(gson))
        builder.client = httpClient
        // Reading the lateinit baseUrl before it is assigned throws
        // UninitializedPropertyAccessException, so set it before constructing ApiClient.
        builder.baseUrl(baseUrl)
        retrofit = builder.build()
    }

    companion object {
        lateinit var baseUrl: String

        @JvmField
        val factory = TrackingDispatcher(0x1b)

        @Volatile
        @JvmField
        var instance: ApiClient? = null
    }
}
