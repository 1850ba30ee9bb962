package com.melrovio.ru.features.profile.workScheduler.list.adapter

import com.melrovio.ru.base.adapters.BaseRowHolder

/**
 * Same texts as the removable row but with no remove callback, so this row offers no remove
 * action.
 */
class ItemWorkScheduleRegular2Holder(
    val title: String,
    val subtitle: String
) : BaseRowHolder()
