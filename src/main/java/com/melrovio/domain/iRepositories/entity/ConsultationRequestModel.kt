/*
 * A plain holder for a consultation request: the consultant, the subject and the time span.
 */
package com.melrovio.domain.iRepositories.entity

import java.util.Date

class ConsultationRequestModel(
    val consultantWbpId: Int,
    val consultantSubjectId: String,
    val begin: Date,
    val end: Date
)
