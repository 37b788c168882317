package app

import app.http.ServerSettings
import okhttp3.MediaType
import okhttp3.RequestBody
import kotlin.coroutines.CoroutineContext

/** Statistics upload credentials (from the server setting) and small shared helpers. */
object AppShared {
    @JvmStatic
    val code: String get() = ServerSettings.get("statistic.code")

    @JvmStatic
    val key: String get() = ServerSettings.get("statistic.key")

    /** The DES key of the upload body. */
    @JvmStatic
    val desKey: String get() = ServerSettings.get("statistic.desKey")

    @JvmStatic
    fun createRequestBody(type: MediaType?, content: String): RequestBody = RequestBody.create(type, content)

    @JvmStatic
    fun combineContext(left: CoroutineContext, right: CoroutineContext): CoroutineContext = left + right

    @JvmStatic
    fun addSuppressed(cause: Throwable, suppressed: Throwable) = cause.addSuppressed(suppressed)
}
