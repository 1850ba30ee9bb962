package com.melrovio.ru.features.history.adapter

import com.melrovio.domain.iRepositories.entity.ConsultationModel
import com.melrovio.ru.base.adapters.BaseRowHolder

/**
 * Consultation row without an action callback. onClick is narrowed to this type, as in the first
 * holder.
 */
class HistoryConsultationRegular2Holder(
    val consult: ConsultationModel,
    onClick: (HistoryConsultationRegular2Holder) -> Unit,
) : BaseRowHolder(onClick = { if (it is HistoryConsultationRegular2Holder) onClick(it) })
