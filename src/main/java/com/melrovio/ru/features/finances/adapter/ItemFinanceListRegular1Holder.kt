/*
 * Finance row holding one FinanceModel; the click wrapper calls the typed handler only for holders
 * of this type.
 */
package com.melrovio.ru.features.finances.adapter

import com.melrovio.domain.iRepositories.entity.FinanceModel
import com.melrovio.ru.base.adapters.BaseRowHolder

class ItemFinanceListRegular1Holder(val data: FinanceModel, onClick: (ItemFinanceListRegular1Holder) -> Unit) :
    BaseRowHolder(onClick = { baseRowHolder -> if (baseRowHolder is ItemFinanceListRegular1Holder) onClick(baseRowHolder) })
