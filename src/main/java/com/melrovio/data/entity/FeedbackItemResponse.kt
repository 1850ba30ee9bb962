/*
 * One piece of feedback on a consultation, with its two quality ratings, an optional comment,
 * category data and the client.
 */
package com.melrovio.data.entity

import com.google.gson.annotations.SerializedName

/**
 * The creation time is read from created_dt, unlike DialogItemResponse, which uses create_dt;
 * state here is an Int, not a String.
 */
class FeedbackItemResponse(
    val id: String,
    val state: Int,
    @SerializedName("consultation_id") val consultationId: String,
    val category: CategoryItemResponse?,
    val subcategory: SubCategoryItem?,
    @SerializedName("created_dt") val createDt: String,
    @SerializedName("call_quality") val callQuality: Int,
    @SerializedName("answer_quality") val answerQuality: Int,
    val comment: String?,
    val client: ClientResponse?,
)
