/*
 * Builds an adapter delegate for profile rows that show a title and run the item's toExpand
 * callback when tapped.
 */
package com.melrovio.ru.features.profile.preview.adapter

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.melrovio.ru.base.adapters.BaseRowHolder
import com.melrovio.ru.databinding.NewItemProfileRegular4Binding

fun adapterProfileRegular4Delegate(): AdapterDelegate<List<BaseRowHolder>> {
    return adapterDelegateViewBinding<
            ItemProfileRegular4Holder,
            BaseRowHolder,
            NewItemProfileRegular4Binding>({
                inflater, parent ->
        NewItemProfileRegular4Binding.inflate(inflater, parent, false)
    }) {

        // Forwards to the optional onClick, where null means taps do nothing, until bind installs
        // its own listener.
        binding.root.setOnClickListener {
            item.onClick?.invoke(item)
        }
        bind {
            binding.tvTitle.setText(item.title)

            // Replaces the generic row click with expanding this row
            binding.root.setOnClickListener {
                // Reads item at click time, so a recycled view expands the row currently bound to
                // it.
                item.toExpand()
            }
        }
    }
}
