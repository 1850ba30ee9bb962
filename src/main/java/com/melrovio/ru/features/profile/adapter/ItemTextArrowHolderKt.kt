/*
 * Builds the adapter delegate for text-with-arrow rows. It inflates the row layout without
 * attaching it to the parent and shows each item's title.
 */
package com.melrovio.ru.features.profile.adapter

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.melrovio.ru.base.adapters.BaseRowHolder
import com.melrovio.ru.base.adapters.baseAdapterDelegate
import com.melrovio.ru.databinding.ItemTextArrowBinding

fun adapterItemTextArrowDelegate(): AdapterDelegate<List<BaseRowHolder>> {
    return baseAdapterDelegate<ItemTextArrowHolder, ItemTextArrowBinding>(
        { layoutInflater, root -> ItemTextArrowBinding.inflate(layoutInflater, root, false) }
    ) {
        bind {
            // The text is set again on every bind, so a recycled row always shows its current
            // item's title.
            binding.tvTitle.text = item.title
        }
    }
}
