/*
 * Row model that carries a title and a click callback typed to itself, wrapped so the base class
 * can store it untyped.
 */
package com.melrovio.ru.features.profile.workScheduler.add.adapter

import com.melrovio.ru.base.adapters.BaseRowHolder

class ItemWorkDayRegular1Holder(
    val title: String,
    onClick: (ItemWorkDayRegular1Holder) -> Unit
) :
    BaseRowHolder(onClick = { rowHolder ->
        (rowHolder as? ItemWorkDayRegular1Holder)?.let {
            onClick(it)
        }
    })
