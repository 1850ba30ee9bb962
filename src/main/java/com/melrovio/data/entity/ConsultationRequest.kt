/*
 * Request body pairing a consultant and a subject id with begin and end strings.
 */
package com.melrovio.data.entity

import com.google.gson.annotations.SerializedName

class ConsultationRequest(
    @SerializedName("consultant_wbp_id")
    val consultantWbpId: Int,
    @SerializedName("consultant_subject_id")
    val consultantSubjectId: String,
    val begin: String,
    val end: String
)
