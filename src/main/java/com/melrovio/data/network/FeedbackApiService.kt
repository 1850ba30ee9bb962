/*
 * Retrofit endpoints for consultation feedback, with paths relative to the base URL of the
 * Retrofit instance that creates the service.
 */
package com.melrovio.data.network

import com.melrovio.data.entity.CreateCallFeedbackRequest
import com.melrovio.data.entity.CreateDialogFeedbackRequest
import com.melrovio.data.entity.FeedbackItemResponse
import io.reactivex.Observable
import kotlin.Unit
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface FeedbackApiService {
    @POST("consultations/api/v1/feedback")
    fun createDialogFeedback(@Body request: CreateDialogFeedbackRequest): Observable<Unit>

    /**
     * Uses the same path and method as createDialogFeedback; only the serialized body type
     * differs.
     */
    @POST("consultations/api/v1/feedback")
    fun createCallFeedback(@Body request: CreateCallFeedbackRequest): Observable<Unit>

    /**
     * Filters the list by consultant through the consultant_wbp_id query parameter.
     */
    @GET("consultations/api/v1/feedback")
    fun getFeedbacks(@Query("consultant_wbp_id") userId: Int): Observable<List<FeedbackItemResponse>>
}
