/*
 * Row model carrying the two texts and the remove callback that its delegate binds to one list
 * row.
 */
package com.melrovio.ru.features.profile.workScheduler.list.adapter

import com.melrovio.ru.base.adapters.BaseRowHolder

class ItemWorkScheduleRegular1Holder(
    val title: String,
    val subtitle: String,
    val onRemove: () -> Unit
) : BaseRowHolder()
