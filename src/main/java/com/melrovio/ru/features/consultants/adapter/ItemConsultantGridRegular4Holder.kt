package com.melrovio.ru.features.consultants.adapter

import com.melrovio.domain.iRepositories.entity.ConsultantModel
import com.melrovio.ru.base.adapters.BaseRowHolder
import com.melrovio.ru.base.adapters.convertOnClickAction

/**
 * Consultant row with a like control; resourceLike is the like icon's resource id, and onClickLike
 * fires separately from the row click.
 */
class ItemConsultantGridRegular4Holder(
    val data: ConsultantModel,
    val resourceLike: Int,
    val onClickLike: () -> Unit,
    onClick: (holder: ItemConsultantGridRegular4Holder) -> Unit
) : BaseRowHolder(
    onClick = convertOnClickAction(onClick)
) {
}
