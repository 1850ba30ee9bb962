package com.melrovio.ru.features.history.adapter

import com.melrovio.domain.iRepositories.entity.ConsultationModel
import com.melrovio.ru.base.adapters.BaseRowHolder

class HistoryConsultationRegular8Holder(
    val consult: ConsultationModel,
    val action: () -> Unit,
    onClick: (HistoryConsultationRegular8Holder) -> Unit
) : BaseRowHolder(
    onClick = {
        if (it is HistoryConsultationRegular8Holder) {
            // The base callback is typed to the base row, so only instances of this holder are
            // forwarded and anything else is ignored.
            onClick(it)
        }
    }
)
