package com.melrovio.ru.features.history.adapter

import com.melrovio.domain.iRepositories.entity.ConsultationModel
import com.melrovio.ru.base.adapters.BaseRowHolder

class HistoryConsultationRegular6Holder (
    val consult: ConsultationModel,
    val action: () -> Unit,
    onClick: (HistoryConsultationRegular6Holder) -> Unit
) : BaseRowHolder(
    onClick = {
        if (it is HistoryConsultationRegular6Holder) {
            onClick(it)
        }
    }

)
