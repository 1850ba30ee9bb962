/*
 * Request body for rating a dialog; Gson writes dialogId as dialog_id and the quality fields in
 * snake_case.
 */
package com.melrovio.data.entity

import com.google.gson.annotations.SerializedName

/**
 * callQuality is sent as 5 unless the caller passes another value, while answerQuality and comment
 * must always be given.
 */
class CreateDialogFeedbackRequest(
    @SerializedName("dialog_id") val dialogId: String,
    @SerializedName("call_quality") val callQuality: Int = 5,
    @SerializedName("answer_quality") val answerQuality: Int,
    val comment: String
)
