package com.melrovio.domain.iRepositories.entity

/**
 * Feedback on a consultation, or on a dialog when callQuality is negative (consultationId is then
 * the dialog id).
 */
class CreateFeedbackModel(
    val consultationId: String,
    val callQuality: Int,
    val answerQuality: Int,
    val comment: String
)
