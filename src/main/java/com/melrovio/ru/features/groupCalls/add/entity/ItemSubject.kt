/*
 * Pairs a consultant subject model with its selection flag.
 */
package com.melrovio.ru.features.groupCalls.add.entity

import com.melrovio.domain.iRepositories.entity.ConsultantSubjectModel

class ItemSubject(
    val value: ConsultantSubjectModel,
    val isSelect: Boolean
)
