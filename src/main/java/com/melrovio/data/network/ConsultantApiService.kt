/*
 * Declares the Retrofit endpoints for consultants. They list consultants by category or
 * subcategory and fetch one by wbp id, with its calendar, subjects and dialog info. They also read
 * the user-profile calendar and post a time claim.
 */
package com.melrovio.data.network

import com.melrovio.data.entity.ClaimTimeRequest
import com.melrovio.data.entity.ConsultantItemResponse
import com.melrovio.data.entity.ConsultantSubjectResponse
import com.melrovio.data.entity.DialogInfoResponse
import com.melrovio.data.entity.ItemCalendar

import io.reactivex.Completable
import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ConsultantApiService {

    /**
     * A null subcategoryId or categoryId drops that filter from the URL, while limit and order_by
     * are always sent.
     */
    @GET("consultations/api/v1/consultant")
    fun getConsultants(
        @Query("subcategory_id") subcategoryId: String?,
        @Query("category_id") categoryId: String?,
        @Query("limit") limit: Int,
        @Query("order_by") orderBy: String,
    ): Observable<List<ConsultantItemResponse>>

    @GET("consultations/api/v1/consultant/{wbp_id}")
    fun getConsultantById(@Path("wbp_id") wbpId: Int): Observable<ConsultantItemResponse>

    /**
     * A null exceptConsultId omits except_consult_id. include_webinars is always sent as true or
     * false.
     */
    @GET("consultations/api/v1/consultant/{wbp_id}/calendar")
    fun getConsultantCalendar(
        @Path("wbp_id") consultantId: Int,
        @Query("except_consult_id") exceptConsultId: String?,
        @Query("include_webinars") includeWebinars: Boolean,
    ): Observable<List<ItemCalendar>>

    @GET("consultations/api/v1/user-profile/calendar")
    fun getOwnCalendar(): Observable<List<ItemCalendar>>

    /**
     * Same path as ConsultantSubjectsApiService.getConsultantSubjectByUserId, but without the
     * state filter.
     */
    @GET("consultations/api/v1/consultant-subject")
    fun getConsultantSubjects(@Query("consultant_wbp_id") userId: Int): Observable<List<ConsultantSubjectResponse>>

    @GET("consultations/api/v1/consultant-dialog-info/{wbp_id}")
    fun getConsultantDailogInfo(
        @Path("wbp_id") consultantId: Int,
    ): Observable<DialogInfoResponse>

    /**
     * Only completion or error comes back, and no response body is decoded.
     */
    @POST("consultations/api/v1/claim-time")
    fun claimTime(@Body body: ClaimTimeRequest): Completable
}
