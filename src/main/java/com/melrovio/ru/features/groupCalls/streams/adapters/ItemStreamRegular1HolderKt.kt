/*
 * Builds the list delegate for the first regular stream row: it inflates the layout, copies text
 * from the holder's model and wires the remove button to the holder's Actions.
 */
package com.melrovio.ru.features.groupCalls.streams.adapters

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.melrovio.ru.base.adapters.BaseRowHolder
import com.melrovio.ru.base.adapters.baseAdapterDelegate
import com.melrovio.ru.databinding.ItemStreamRegular1Binding

// Row click handling (item.onClick) is set up by baseAdapterDelegate.
fun adapterItemStreamRegular1Delegate(): AdapterDelegate<List<BaseRowHolder>> = baseAdapterDelegate<ItemStreamRegular1Holder, ItemStreamRegular1Binding>(
    { layoutInflater, root ->
        ItemStreamRegular1Binding.inflate(layoutInflater, root, false)
    }
) {

    bind {

        val data = item.data

        binding.tvTitle.text = data.title
        binding.tvDate.text = data.date
        binding.tvDescription.text = data.description

        // Reassigned on every bind, replacing the old listener, so a reused view calls the current
        // item's callback.
        binding.ibRemove.setOnClickListener {
            item.actions.toRemove()
        }

    }
}
