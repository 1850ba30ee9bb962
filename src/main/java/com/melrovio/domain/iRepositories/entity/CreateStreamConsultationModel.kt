package com.melrovio.domain.iRepositories.entity

import java.util.Date

/**
 * A stream on one of the consultant's subjects.
 */
class CreateStreamConsultationModel(
    val begin: Date,
    val end: Date,
    val consultantSubjectId: String,
    val description: String
)
