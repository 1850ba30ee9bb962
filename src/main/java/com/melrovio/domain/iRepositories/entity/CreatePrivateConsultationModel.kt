package com.melrovio.domain.iRepositories.entity

import java.util.Date

/**
 * Booking of a private consultation with a consultant on one of the consultant's subjects.
 */
class CreatePrivateConsultationModel(
    val consultantUserId: Int,
    val begin: Date,
    val end: Date,
    val consultantSubjectId: String,
    val cost: Int,
    val costText: String,
    val isContinuation: Boolean
)
