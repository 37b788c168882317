package app.http

import com.evnevo.statistic.core.bean.QBResponse
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

/** Statistics upload: the body is the encrypted JSON list of statistic rows. */
interface StatisticApi {
    @POST("upload")
    fun upload(
        @Query("code") code: String,
        @Query("key") key: String,
        @Query("time") time: Long,
        @Body body: RequestBody
    ): Call<QBResponse>
}
