/*
 * Builds the list delegate for the second regular stream row, inflating its layout and copying
 * text from the holder's model, with no remove handling.
 */
package com.melrovio.ru.features.groupCalls.streams.adapters

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.melrovio.ru.base.adapters.BaseRowHolder
import com.melrovio.ru.base.adapters.baseAdapterDelegate
import com.melrovio.ru.databinding.ItemStreamRegular2Binding

// Row click handling (item.onClick) is set up by baseAdapterDelegate.
fun adapterItemStreamRegular2Delegate(): AdapterDelegate<List<BaseRowHolder>> = baseAdapterDelegate<ItemStreamRegular2Holder, ItemStreamRegular2Binding>(
    { layoutInflater, root ->
        ItemStreamRegular2Binding.inflate(layoutInflater, root, false)
    }
) {

    bind {

        val data = item.data

        // All three fields are set on every bind, so a reused view keeps none of its earlier text.
        binding.tvTitle.text = data.title
        binding.tvDate.text = data.date
        binding.tvDescription.text = data.description

    }
}
