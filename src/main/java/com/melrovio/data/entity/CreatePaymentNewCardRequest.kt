/*
 * Payment request for a new card, turned into JSON by Gson. Besides the consultation and amount,
 * it carries the card fields pan, csc and expiry month and year, plus success and fail URLs.
 */
package com.melrovio.data.entity

import com.google.gson.annotations.SerializedName

/**
 * consultantUserId goes out under the key consultant_wbp_id, while amount, pan, csc and encrypted
 * keep their own names as keys; no field has a default, so every one must be supplied.
 */
class CreatePaymentNewCardRequest(
    @SerializedName("consultant_wbp_id") val consultantUserId: Int,
    @SerializedName("consultation_id") val consultationId: String,
    val amount: Int,
    @SerializedName("success_url") val successUrl: String,
    @SerializedName("fail_url") val failUrl: String,
    @SerializedName("expire_month") val expireMonth: Int,
    @SerializedName("expire_year") val expireYear: Int,
    val pan: String,
    val csc: String,
    val encrypted: Boolean,
)
