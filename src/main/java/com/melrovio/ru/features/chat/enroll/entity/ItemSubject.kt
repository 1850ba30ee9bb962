/*
 * Pairs a consultant subject model with whether it is currently selected.
 */
package com.melrovio.ru.features.chat.enroll.entity

import com.melrovio.domain.iRepositories.entity.ConsultantSubjectModel

class ItemSubject(
    val value: ConsultantSubjectModel,
    val isSelect: Boolean
)
