/*
 * Request body rating one consultation by id, with call quality and answer quality as separate
 * integers plus a comment.
 */
package com.melrovio.data.entity

import com.google.gson.annotations.SerializedName

class CreateCallFeedbackRequest(
    @SerializedName("consultation_id")
    val consultationId: String,
    @SerializedName("call_quality")
    val callQuality: Int,
    @SerializedName("answer_quality")
    val answerQuality: Int,
    val comment: String // комментарий
)
