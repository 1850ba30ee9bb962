/*
 * Builds the list delegate that claims ItemWorkDayRegular1Holder items, inflates their binding and
 * shows the title, with taps on the whole row forwarded to the holder's stored callback.
 */
package com.melrovio.ru.features.profile.workScheduler.add.adapter

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.melrovio.ru.base.adapters.BaseRowHolder
import com.melrovio.ru.databinding.ItemWorkDayRegular1Binding

fun adapterWorkDayRegular1Delegate(
): AdapterDelegate<List<BaseRowHolder>> = adapterDelegateViewBinding<ItemWorkDayRegular1Holder, BaseRowHolder, ItemWorkDayRegular1Binding>(
    { layoutInflater, root -> ItemWorkDayRegular1Binding.inflate(layoutInflater, root, false) },
    on = { item, _, _ -> item is ItemWorkDayRegular1Holder },
) {
    // Attached once per created view; `item` is read at tap time, so a reused view calls the
    // callback of the row it currently shows.
    binding.root.setOnClickListener { item.onClick?.invoke(item) }

    bind {
        // Runs on every bind, so a reused view picks up the new item's title.
        binding.tvTitle.text = item.title
    }
}
