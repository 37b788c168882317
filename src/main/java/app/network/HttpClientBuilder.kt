package app.network

/** Settings of an HttpClient; timeouts in milliseconds. */
class HttpClientBuilder {
    var connectTimeout: Int = 10_000
    var readTimeout: Int = 10_000
    var writeTimeout: Int = 10_000
}
