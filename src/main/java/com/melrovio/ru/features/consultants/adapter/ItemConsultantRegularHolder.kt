package com.melrovio.ru.features.consultants.adapter

import com.melrovio.domain.iRepositories.entity.ConsultantModel
import com.melrovio.ru.base.adapters.BaseRowHolder

class ItemConsultantRegularHolder(
    val data: ConsultantModel,
    onClick: (ItemConsultantRegularHolder) -> Unit
) : BaseRowHolder(onClick = {
    if (it is ItemConsultantRegularHolder) {
        onClick.invoke(it)
    }
})
