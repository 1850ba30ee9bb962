package com.melrovio.ru.features.history.adapter

import com.melrovio.domain.iRepositories.entity.ConsultationModel
import com.melrovio.ru.base.adapters.BaseRowHolder

/**
 * The base row's onClick is typed for any row; this wrapper forwards only when the row is this
 * holder type and otherwise ignores the click.
 */
class HistoryConsultationRegular5Holder(val consult: ConsultationModel, val action: () -> Unit, onClick: (HistoryConsultationRegular5Holder) -> Unit): BaseRowHolder(
    onClick = {
        if (it is HistoryConsultationRegular5Holder) onClick(it)
    }
)
