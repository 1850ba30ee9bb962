/*
 * Builds an adapter delegate that inflates a regular profile row, shows the item's title, and
 * forwards taps on the row to the item's optional click callback.
 */
package com.melrovio.ru.features.profile.preview.adapter

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.melrovio.ru.base.adapters.BaseRowHolder
import com.melrovio.ru.databinding.NewItemProfileRegular3Binding

fun adapterProfileRegular3Delegate(): AdapterDelegate<List<BaseRowHolder>> {
    return adapterDelegateViewBinding<
            ItemProfileRegular3Holder,
            BaseRowHolder,
            NewItemProfileRegular3Binding>({
        // Passes false for attachToParent because the RecyclerView attaches the row itself.
        inflater, parent ->
        NewItemProfileRegular3Binding.inflate(inflater, parent, false)
    }) {

        binding.root.setOnClickListener {
            // If onClick is null, a tap does nothing.
            item.onClick?.invoke(item)
        }
        bind {
            binding.tvTitle.setText(item.title)
        }
    }
}
