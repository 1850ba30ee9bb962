/*
 * Declares the Retrofit endpoints for app updates. Two GET calls send the app version and device
 * type as query parameters, one to check for an update and one to fetch its details. A third call
 * posts update data to an internal path.
 */
package com.melrovio.data.network

import com.melrovio.data.entity.AppUpdateResponse
import com.melrovio.data.entity.CheckAppUpdateResponse

import io.reactivex.Completable
import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface AppUpdateApiService {

    @GET("consultations/api/v1/app-check-version")
    fun checkAppUpdate(
        @Query("version") version: String,
        @Query("device_type") deviceType: String
    ): Observable<CheckAppUpdateResponse>

    @GET("consultations/api/v1/app-update")
    fun getAppUpdate(
        @Query("version") version: String,
        @Query("device_type") deviceType: String
    ): Observable<AppUpdateResponse>

    /**
     * Returns a Completable, so the caller sees only completion or an error, and no response body
     * is decoded.
     */
    @POST("consultations/internal/api/v1/app-update")
    fun setAppUpdate(@Body model: SetUpdate): Completable

}
