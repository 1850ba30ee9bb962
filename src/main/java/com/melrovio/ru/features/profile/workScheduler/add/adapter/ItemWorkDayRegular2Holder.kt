package com.melrovio.ru.features.profile.workScheduler.add.adapter

import com.melrovio.ru.base.adapters.BaseRowHolder

/**
 * Same wrapping as the first holder; the safe cast skips rows of any other type.
 */
class ItemWorkDayRegular2Holder(
    val title: String,
    onClick: (ItemWorkDayRegular2Holder) -> Unit
) :
    BaseRowHolder(onClick = { rowHolder ->
        (rowHolder as? ItemWorkDayRegular2Holder)?.let {
            onClick(it)
        }
    })
