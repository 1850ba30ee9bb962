/*
 * Retrofit endpoints for reading user notifications and marking all of them as read.
 */
package com.melrovio.data.network

import com.melrovio.data.entity.NotificationItemResponse
import io.reactivex.Completable
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface NotificationApiService {
    @GET("consultations/api/v1/notif")
    fun getUserNotifications(): Observable<List<NotificationItemResponse>>

    /**
     * Uses the same path as the no-argument overload and adds a state query parameter that filters
     * the list.
     */
    @GET("consultations/api/v1/notif")
    fun getUserNotifications(@Query("state") state: String): Observable<List<NotificationItemResponse>>

    /**
     * The Completable completes on a successful response and carries no body.
     */
    @POST("consultations/api/v1/notif/mark-all-as-read")
    fun makeAllNotificationAsRead(): Completable
}
