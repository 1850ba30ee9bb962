/*
 * Builds the list delegate for document rows: it claims only ItemProfileDocsHolder items, inflates
 * their layout and sends taps on the whole row to that item's own click callback.
 */
@file:JvmName("ItemProfileDocsHolderKt")

package com.melrovio.ru.features.profileConsultant.adapter

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.melrovio.ru.base.adapters.BaseRowHolder
import com.melrovio.ru.databinding.ItemProfileDocsBinding

fun adapterItemProfileDocsDelegate(): AdapterDelegate<List<BaseRowHolder>> {
    return adapterDelegateViewBinding<ItemProfileDocsHolder, BaseRowHolder, ItemProfileDocsBinding>(
        viewBinding = { inflater, parent -> ItemProfileDocsBinding.inflate(inflater, parent, false) },
        on = { item, _, _ -> item is ItemProfileDocsHolder }
    ) {
        // The listener reads the item bound at tap time, so a reused view calls the callback of
        // the row it shows now.
        binding.root.setOnClickListener {
            // A row with no callback ignores taps.
            item.onClick?.invoke(item)
        }
        bind {}
    }
}
