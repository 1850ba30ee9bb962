/*
 * Defines the row model for the first consultant grid cell: it pairs a consultant with a click
 * callback typed to this holder.
 */
package com.melrovio.ru.features.consultants.adapter

import com.melrovio.domain.iRepositories.entity.ConsultantModel
import com.melrovio.ru.base.adapters.BaseRowHolder

class ItemConsultantGridRegular1Holder(
    val data: ConsultantModel,
    onClick: (ItemConsultantGridRegular1Holder) -> Unit
) : BaseRowHolder(onClick = { rowHolder ->
    if (rowHolder is ItemConsultantGridRegular1Holder) {
        onClick(rowHolder)
    }
})
