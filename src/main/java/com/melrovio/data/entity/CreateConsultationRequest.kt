/*
 * Request body for a consultation, in which only begin, end, consultantSubjectId and type are
 * required.
 */
package com.melrovio.data.entity

import com.google.gson.annotations.SerializedName

/**
 * Optional fields default to null, which Gson omits by default when serializing, so unset options
 * stay out of the JSON body.
 */
class CreateConsultationRequest(
    @SerializedName("consultant_wbp_id")
    val consultantUserId: Int? = null, // айди консультанта, опционально
    val begin: String,
    val end: String,
    @SerializedName("consultant_subject_id")
    val consultantSubjectId: String,
    @SerializedName("continuation")
    val isContinuation: Boolean? = null, // опционально
    val type: String,
    @SerializedName("members_limit")
    val membersLimit: Int? = null, // лимит количества участников, опционально
    val cost: Int? = null, // опционально
    val description: String? = null, // описание, опционально
)
