/*
 * Declares the Retrofit endpoints for consultant subjects. Public reads go by consultant wbp id or
 * subject id. The user-profile paths list, create and update subjects, price a subject, and manage
 * its photos. Photos are named by the subject id plus a name query parameter and travel as raw
 * request and response bodies.
 */
package com.melrovio.data.network

import com.melrovio.data.entity.AddSubjectRequest
import com.melrovio.data.entity.CalculatePriceRequest
import com.melrovio.data.entity.CalculatePriceResponse
import com.melrovio.data.entity.ConsultantSubjectResponse
import com.melrovio.data.entity.DeletePhotoRequest
import com.melrovio.data.entity.UpdateSubjectRequest

import io.reactivex.Completable
import io.reactivex.Observable

import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface ConsultantSubjectsApiService {

   /**
    * Both parameters are non-null Ints, so consultant_wbp_id and state are always in the URL.
    */
   @GET("consultations/api/v1/consultant-subject")
   fun getConsultantSubjectByUserId(
      @Query("consultant_wbp_id") userId: Int,
      @Query("state") subjectState: Int,
   ): Observable<List<ConsultantSubjectResponse>>

   @GET("consultations/api/v1/consultant-subject/{subject_id}")
   fun getConsultantSubjectById(
      @Path("subject_id") subjectId: String,
   ): Observable<ConsultantSubjectResponse>

   /**
    * Shares its path with getAllConsultantSubjects, which sends no state parameter and so leaves
    * the list unfiltered by state.
    */
   @GET("consultations/api/v1/user-profile/consultant-subject")
   fun getConsultantSubjectsByState(
      @Query("state") state: Int,
   ): Observable<List<ConsultantSubjectResponse>>

   @GET("consultations/api/v1/user-profile/consultant-subject")
   fun getAllConsultantSubjects(): Observable<List<ConsultantSubjectResponse>>

   @POST("consultations/api/v1/user-profile/consultant-subject")
   fun addSubject(@Body request: AddSubjectRequest): Observable<ConsultantSubjectResponse>

   /**
    * subjectId is nullable but fills a path segment, and Retrofit throws IllegalArgumentException
    * when a path value is null.
    */
   @PATCH("consultations/api/v1/user-profile/consultant-subject/{subjectId}")
   fun updateSubject(
      @Body request: UpdateSubjectRequest,
      @Path("subjectId") subjectId: String?
   ): Observable<ConsultantSubjectResponse>

   /**
    * Like updateSubject, a null subjectId fails request building in Retrofit before anything is
    * sent.
    */
   @POST("consultations/api/v1/consultant-subject/{subjectId}/calc-price")
   fun getCalculatePrice(
      @Body request: CalculatePriceRequest,
      @Path("subjectId") subjectId: String?
   ): Observable<CalculatePriceResponse>

   /**
    * The photo bytes come back as an undecoded ResponseBody that the caller must read and close.
    */
   @GET("consultations/api/v1/user-profile/consultant-subject/{subjectId}/photo")
   fun getPhoto(
      @Path("subjectId") subjectId: String,
      @Query("name") photoName: String,
   ): Observable<ResponseBody>

   /**
    * PUT uploads the raw body under the given photo name, and the reply is returned as a raw body
    * too.
    */
   @PUT("consultations/api/v1/user-profile/consultant-subject/{subjectId}/photo")
   fun addPhoto(
      @Body data: RequestBody,
      @Path("subjectId") subjectId: String,
      @Query("name") photoName: String,
   ): Observable<ResponseBody>

   @HTTP(method = "DELETE", path = "consultations/api/v1/user-profile/consultant-subject/{subjectId}/photo", hasBody = true)
   fun removePhoto(
      @Path("subjectId") subjectId: String,
      @Body request: DeletePhotoRequest,
   ): Completable

}
