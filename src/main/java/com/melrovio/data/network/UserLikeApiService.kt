/*
 * Retrofit endpoints to list user likes and to add or remove a like by numeric user id.
 */
package com.melrovio.data.network

import com.melrovio.data.entity.UserLikeItemResponse
import io.reactivex.Observable
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface UserLikeApiService {
    @GET("consultations/api/v1/like-list")
    fun getLikes(): Observable<List<UserLikeItemResponse>>

    /**
     * Adding and deleting share one path, and the HTTP method selects the action.
     */
    @POST("consultations/api/v1/like/{id}")
    fun addLike(@Path("id") userId: Int): Observable<Any>

    @DELETE("consultations/api/v1/like/{id}")
    fun deleteLike(@Path("id") userId: Int): Observable<Any>
}
