package com.evnevo.abtest.network

import com.evnevo.abtest.main.Constants
import io.reactivex.Flowable
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.QueryMap

/**
 * The A/B config request: GET /cfg with the parameters as query and their HMAC signature as the
 * Authorization header.
 */
interface MainService {
    @GET(Constants.QueryPath)
    fun getData(@Header("Authorization") authorization: String, @QueryMap params: Map<String, String>): Call<ResponseBean>

    @GET(Constants.QueryPath)
    fun getRxData(@Header("Authorization") authorization: String, @QueryMap params: Map<String, String>): Flowable<ResponseBean>
}
