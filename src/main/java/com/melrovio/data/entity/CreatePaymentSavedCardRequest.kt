/*
 * Payment request for a card already on file, with the same consultant, consultation, amount and
 * return-URL fields as the new-card request but no card data.
 */
package com.melrovio.data.entity

import com.google.gson.annotations.SerializedName

/**
 * consultantUserId is written under the key consultant_wbp_id.
 */
class CreatePaymentSavedCardRequest(
    @SerializedName("consultant_wbp_id") val consultantUserId: Int,
    @SerializedName("consultation_id") val consultationId: String,
    val amount: Int,
    @SerializedName("success_url") val successUrl: String,
    @SerializedName("fail_url") val failUrl: String,
)
