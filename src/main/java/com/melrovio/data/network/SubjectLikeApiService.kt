/*
 * Retrofit endpoints to list liked subjects and to add or remove a like by subject id.
 */
package com.melrovio.data.network

import com.melrovio.data.entity.SubjectLikeItemResponse
import io.reactivex.Observable
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface SubjectLikeApiService {
    @GET("consultations/api/v1/subject-like-list")
    fun getLikes(): Observable<List<SubjectLikeItemResponse>>

    /**
     * Adding and deleting a like share one path and differ only by HTTP method.
     */
    @POST("consultations/api/v1/subject-like/{id}")
    fun addLike(@Path("id") id: String): Observable<Any>

    @DELETE("consultations/api/v1/subject-like/{id}")
    fun deleteLike(@Path("id") id: String): Observable<Any>
}
