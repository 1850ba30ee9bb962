/*
 * Declares the Retrofit endpoints that read consultation categories, as the full list or one by
 * id, and that post a category proposal. The proposal's untyped reply only signals success or
 * failure.
 */
package com.melrovio.data.network

import com.melrovio.data.entity.CategoryItemResponse
import com.melrovio.data.entity.CreateCategoryProposalRequest

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface CategoryApiService {

    @GET("consultations/api/v1/category")
    fun getAllCategories(): Observable<List<CategoryItemResponse>>

    @GET("consultations/api/v1/category/{category_id}")
    fun getCategoryById(
        @Path("category_id") categoryId: String
    ): Observable<CategoryItemResponse>

    @POST("consultations/api/v1/category-proposal")
    fun createCategoryProposal(@Body request: CreateCategoryProposalRequest): Observable<Any>


}
