package com.melrovio.ru.features.consultants.adapter

import com.melrovio.domain.iRepositories.entity.ConsultantModel
import com.melrovio.ru.base.adapters.BaseRowHolder

/**
 * Row holder that wraps the base click so the callback receives this exact type.
 */
class ItemConsultantGridRegular3Holder (
    val data : ConsultantModel,
    onClick :(ItemConsultantGridRegular3Holder) -> Unit) : BaseRowHolder(onClick = {
    // Forward the click only for rows of this type
    if(it is ItemConsultantGridRegular3Holder){
        onClick(it)
    }
})
