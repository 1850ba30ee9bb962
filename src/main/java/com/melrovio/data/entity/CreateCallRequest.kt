/*
 * Request body pairing a consultant id and a consultation id with a provider string.
 */
package com.melrovio.data.entity

import com.google.gson.annotations.SerializedName

class CreateCallRequest(
    @SerializedName("consultant_wbp_id")
    val consultantWbpId: Int,
    @SerializedName("consultation_id")
    val consultationId: String,
    val provider: String
)
