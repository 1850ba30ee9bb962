/*
 * Second row model with a title and a self-typed click callback, plus a delegate that renders it
 * through the project's baseAdapterDelegate helper.
 */
package com.melrovio.ru.features.profile.workScheduler.add.adapter

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.melrovio.ru.base.adapters.BaseRowHolder
import com.melrovio.ru.base.adapters.baseAdapterDelegate
import com.melrovio.ru.databinding.ItemWorkDayRegular2Binding

class ItemWorkDayRegular2Holder(
    val title: String,
    onClick: (ItemWorkDayRegular2Holder) -> Unit
) :
    BaseRowHolder(onClick = { rowHolder ->
        (rowHolder as? ItemWorkDayRegular2Holder)?.let {
            onClick(it)
        }
    })

fun adapterWorkDayRegular2Delegate(): AdapterDelegate<List<@JvmSuppressWildcards BaseRowHolder>> =
    baseAdapterDelegate<ItemWorkDayRegular2Holder, ItemWorkDayRegular2Binding>(
        { layoutInflater, root -> ItemWorkDayRegular2Binding.inflate(layoutInflater, root, false) }
    ) {
        bind {
            with(binding) {
                // Rewritten on each bind so a recycled view shows the current item's title.
                tvTitle.text = item.title
            }
        }
    }
