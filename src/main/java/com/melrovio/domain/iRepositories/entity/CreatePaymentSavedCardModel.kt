package com.melrovio.domain.iRepositories.entity

/**
 * Payment with a saved card; the URLs are where the payment page ends on success or failure.
 */
class CreatePaymentSavedCardModel(
    val consultantUserId: Int,
    val amount: Int,
    val successUrl: String,
    val failUrl: String
)
