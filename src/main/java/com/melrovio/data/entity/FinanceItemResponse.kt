/*
 * One finance record with its type, amount and creation time, plus the linked consultation and
 * payment id.
 */
package com.melrovio.data.entity

import com.google.gson.annotations.SerializedName

/**
 * consultation is declared non-null, unlike the nested objects in DialogItemResponse.
 */
class FinanceItemResponse(
    val id: String,
    @SerializedName("create_dt") val createDt: String,
    val type: String,
    val amount: Int,
    val consultation: ConsultationItem,
    @SerializedName("payment_id") val paymentId: String
)
