package com.melrovio.ru.features.consultants.adapter

import com.melrovio.domain.iRepositories.entity.ConsultantModel
import com.melrovio.ru.base.adapters.BaseRowHolder

/**
 * Like icon resource and like callback are carried with the item; row clicks reach the handler
 * only for this holder type.
 */
class ItemConsultantGridRegular2Holder(
    val data: ConsultantModel,
    val resourceLike: Int,
    val onClickLike: () -> Unit,
    onClick: (ItemConsultantGridRegular2Holder) -> Unit
) : BaseRowHolder(onClick = { rowHolder ->
    if (rowHolder is ItemConsultantGridRegular2Holder) {
        onClick(rowHolder)
    }
})
