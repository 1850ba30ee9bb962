/*
 * Declares the Retrofit endpoints for consultations: searching by states, subject and search type,
 * listing the user-profile consultations, and creating one. Other calls mark a consultation failed
 * or done, fetch its call token or info, join a group consultation through its ticket path, cancel
 * it with DELETE, and check or perform a shift. Most actions return Observable<Any>, which carries
 * only success or failure.
 */
package com.melrovio.data.network

import com.melrovio.data.entity.CallInfoByConsultationResponse
import com.melrovio.data.entity.ConsultationItem
import com.melrovio.data.entity.CreateConsultationRequest
import com.melrovio.data.entity.HasAllowShiftConsultationResponse
import com.melrovio.data.entity.InfoConsultationResponse
import com.melrovio.data.entity.ShiftConsultationRequest

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ConsultationsApiService {

    /**
     * Retrofit expands the list into one state parameter per element, so listOf(1, 3) gives
     * state=1&state=3, and an empty list sends no state at all.
     */
    @GET("consultations/api/v1/consultation")
    fun getConsultations(
        @Query("state") consultationsStates: List<Int>,
        @Query("subject_id") subjectId: String,
        @Query("search_type") searchType: String,
    ): Observable<List<ConsultationItem>>

    /**
     * Unlike getConsultations, this takes a single state, always sent along with type.
     */
    @GET("consultations/api/v1/user-profile/consultation")
    fun getOwnConsultations(
        @Query("state") state: Int,
        @Query("type") consultType: String,
    ): Observable<List<ConsultationItem>>

    @POST("consultations/api/v1/consultation")
    fun createConsultation(@Body request: CreateConsultationRequest): Observable<ConsultationItem>

    /**
     * The failure state is written into the URL as a path segment in decimal, such as fail/2.
     */
    @POST("consultations/api/v1/consultation/{consult_id}/fail/{fail_state}")
    fun markConsultationAsFail(
        @Path("consult_id") consultId: String,
        @Path("fail_state") failState: Int,
    ): Observable<Any>

    @POST("consultations/api/v1/consultation/{consult_id}/done")
    fun markConsultationAsDone(@Path("consult_id") consultId: String): Observable<Any>

    @GET("consultations/api/v1/consultation/{consultation_id}/token")
    fun getTokenByConsultation(
        @Path("consultation_id") consultationId: String
    ): Observable<CallInfoByConsultationResponse>

    @GET("consultations/api/v1/consultation/{consultation_id}/info")
    fun getInfo(@Path("consultation_id") consultationId: String): Observable<InfoConsultationResponse>

    /**
     * Posts with no body to the consultation's ticket path.
     */
    @POST("consultations/api/v1/consultation/{id}/ticket")
    fun joinToGroupConsultation(@Path("id") id: String): Observable<Any>

    /**
     * Cancelling is an HTTP DELETE on the consultation's own path.
     */
    @DELETE("consultations/api/v1/consultation/{consult_id}")
    fun cancelConsultation(@Path("consult_id") consultId: String): Observable<Any>

    /**
     * Reads whether a shift is allowed for this consultation.
     */
    @GET("consultations/api/v1/consultation/{consult_id}/shift-available")
    fun checkShiftConsultation(@Path("consult_id") consultId: String): Observable<HasAllowShiftConsultationResponse>

    /**
     * Posts the shift request body to the shift path beside shift-available, for the consultation
     * id in the path.
     */
    @POST("consultations/api/v1/consultation/{consult_id}/shift")
    fun shiftConsultation(
        @Body request: ShiftConsultationRequest,
        @Path("consult_id") consultId: String
    ): Observable<Any>

}
