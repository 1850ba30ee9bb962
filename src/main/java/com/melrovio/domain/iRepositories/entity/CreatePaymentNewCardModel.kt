package com.melrovio.domain.iRepositories.entity

/**
 * Payment with a new card; pan and csc are plain here and encrypted by the repository.
 */
class CreatePaymentNewCardModel(
    val consultantUserId: Int,
    val amount: Int,
    val successUrl: String,
    val failUrl: String,
    val expireMonth: Int,
    val expireYear: Int,
    val pan: String,
    val csc: String
)
