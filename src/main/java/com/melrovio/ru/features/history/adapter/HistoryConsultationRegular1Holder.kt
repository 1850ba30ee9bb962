/*
 * Row model pairing a consultation with an extra action callback; base clicks reach onClick only
 * for rows of this type.
 */
package com.melrovio.ru.features.history.adapter

import com.melrovio.domain.iRepositories.entity.ConsultationModel
import com.melrovio.ru.base.adapters.BaseRowHolder

class HistoryConsultationRegular1Holder(
    val consult: ConsultationModel,
    val action: () -> Unit,
    onClick: (HistoryConsultationRegular1Holder) -> Unit,
) : BaseRowHolder(onClick = { if (it is HistoryConsultationRegular1Holder) onClick(it) })
