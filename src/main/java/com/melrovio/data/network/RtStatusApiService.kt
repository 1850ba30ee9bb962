/*
 * Retrofit endpoints to read statuses for one or several wbp ids and to post a status update.
 */
package com.melrovio.data.network

import com.melrovio.data.entity.RtStatusRequest
import com.melrovio.data.entity.RtStatusResponse
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface RtStatusApiService {
    /**
     * Retrofit repeats the query parameter for each list element. For example, [3, 7] yields
     * ?wbp_id=3&wbp_id=7, and an empty list sends no parameter.
     */
    @GET("consultations/api/v1/rtstatus")
    fun getRtStatuses(@Query("wbp_id") ids: List<Int>): Observable<List<RtStatusResponse>>

    @GET("consultations/api/v1/rtstatus/{wbp_id}")
    fun getRtStatus(@Path("wbp_id") wbpId: Int): Observable<RtStatusResponse>

    @POST("consultations/api/v1/rtstatus")
    fun setRtStatus(@Body request: RtStatusRequest): Observable<Any>
}
