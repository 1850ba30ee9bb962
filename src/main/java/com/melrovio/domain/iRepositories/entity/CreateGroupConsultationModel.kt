package com.melrovio.domain.iRepositories.entity

import java.util.Date

/**
 * A group consultation (webinar) with its price and member limit.
 */
class CreateGroupConsultationModel(
    val begin: Date,
    val end: Date,
    val consultantSubjectId: String,
    val cost: Int,
    val membersLimit: Int,
    val description: String
)
