/*
 * Builds one OkHttpClient from the builder's three timeouts, in milliseconds, when the object is
 * created; later changes to the builder do not reach it.
 */
package app.network

import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

/** The OkHttp client built from an HttpClientBuilder. */
class HttpClient(builder: HttpClientBuilder) {
    val okHttpClient: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(builder.connectTimeout.toLong(), TimeUnit.MILLISECONDS)
        .readTimeout(builder.readTimeout.toLong(), TimeUnit.MILLISECONDS)
        .writeTimeout(builder.writeTimeout.toLong(), TimeUnit.MILLISECONDS)
        .build()
}
