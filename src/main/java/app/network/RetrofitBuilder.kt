package app.network

import retrofit2.Converter
import retrofit2.Retrofit

/** Retrofit builder as ApiClient uses it (kind is the optimiser's role number). */
class RetrofitBuilder(val kind: Int) {
    private val builder = Retrofit.Builder()
    var client: HttpClient? = null

    fun addInterceptor(factory: Converter.Factory): RetrofitBuilder {
        builder.addConverterFactory(factory)
        return this
    }

    fun baseUrl(url: String): RetrofitBuilder {
        builder.baseUrl(url)
        return this
    }

    fun build(): Retrofit {
        client?.let { builder.client(it.okHttpClient) }
        return builder.build()
    }
}
