package com.melrovio.ru.features.history.adapter

import com.melrovio.domain.iRepositories.entity.ConsultationModel
import com.melrovio.ru.base.adapters.BaseRowHolder

/**
 * The row's click handler is wrapped in a type check, so onClick is only ever called with this
 * holder type.
 */
class HistoryConsultationRegular3Holder(
        val consult: ConsultationModel,
        val action: () -> Unit,
        onClick: (HistoryConsultationRegular3Holder) -> Unit
) : BaseRowHolder(onClick = {
    // Clicks are forwarded only for rows of this type
    if (it is HistoryConsultationRegular3Holder) {
        onClick.invoke(it)
    }
})
