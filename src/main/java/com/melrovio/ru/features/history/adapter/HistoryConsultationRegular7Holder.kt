package com.melrovio.ru.features.history.adapter

import com.melrovio.domain.iRepositories.entity.ConsultationModel
import com.melrovio.ru.base.adapters.BaseRowHolder

/**
 * Row model for one history consultation: action drives the row button, onClick the row itself.
 */
class HistoryConsultationRegular7Holder(
    val consult: ConsultationModel,
    val action: () -> Unit,
    onClick: (HistoryConsultationRegular7Holder) -> Unit,
): BaseRowHolder(
    // The base click callback receives any row; forward it only for this row type
    onClick = { (it as? HistoryConsultationRegular7Holder)?.let { onClick(it) } }
)
