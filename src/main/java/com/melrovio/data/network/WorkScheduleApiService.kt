/*
 * Retrofit endpoints to read a user's work schedule entries, create one, and delete one by its
 * string id.
 */
package com.melrovio.data.network

import com.melrovio.data.entity.CreateScheduleWorkRequest
import com.melrovio.data.entity.ItemWorkSchedule
import io.reactivex.Completable
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface WorkScheduleApiService {
    /**
     * The user is selected by the wbp_id query parameter, not by a path segment.
     */
    @GET("consultations/api/v1/work-schedule")
    fun getWorkSchedule(@Query("wbp_id") userId: Int): Observable<List<ItemWorkSchedule>>

    @POST("consultations/api/v1/work-schedule")
    fun createWorkSchedule(@Body data: CreateScheduleWorkRequest): Observable<Any>

    /**
     * Creation emits the parsed response body, while deletion is a Completable that only reports
     * success or failure.
     */
    @DELETE("consultations/api/v1/work-schedule/{id}")
    fun deleteWorkSchedule(@Path("id") id: String): Completable
}
