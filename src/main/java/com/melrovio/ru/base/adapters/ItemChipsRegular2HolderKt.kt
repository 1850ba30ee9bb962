/*
 * Builds a list-adapter delegate that renders ItemChipsRegular2Holder rows with
 * ItemWorkDayRegular4Binding. It wires the click listener once, when the view is created, and sets
 * the title each time a row is bound.
 */
package com.melrovio.ru.base.adapters

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.melrovio.ru.databinding.ItemWorkDayRegular4Binding

fun adapterChipsRegular2Delegate(): AdapterDelegate<List<BaseRowHolder>> =
    adapterDelegateViewBinding<ItemChipsRegular2Holder, BaseRowHolder, ItemWorkDayRegular4Binding>(
        viewBinding = { layoutInflater, root ->
            ItemWorkDayRegular4Binding.inflate(
                layoutInflater,
                root,
                false
            )
        },
    ) {
        // The item is read when the click happens, so it is the holder currently bound to the
        // view. A null onClick does nothing.
        binding.root.setOnClickListener { item.onClick?.invoke(item) }
        bind {
            binding.tvTitle.text = item.title
        }
    }
