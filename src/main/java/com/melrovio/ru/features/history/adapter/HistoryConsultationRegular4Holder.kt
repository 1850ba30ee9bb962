package com.melrovio.ru.features.history.adapter

import com.melrovio.domain.iRepositories.entity.ConsultationModel
import com.melrovio.ru.base.adapters.BaseRowHolder

/**
 * Row holding one consultation; clicks are forwarded only when the clicked row is this holder
 * type.
 */
class HistoryConsultationRegular4Holder(
    val consult: ConsultationModel,
    onClick: (HistoryConsultationRegular4Holder) -> Unit
) : BaseRowHolder(
    onClick = {
        if (it is HistoryConsultationRegular4Holder) {
            // The type check narrows the generic row to this type before calling the typed
            // handler.
            onClick.invoke(it)
        }
    }
)
