/*
 * Builds an adapter delegate that inflates the title layout and shows ItemBaseTitleHolder rows.
 */
package com.melrovio.ru.base.adapters

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.melrovio.ru.databinding.ItemBaseTitleBinding

fun adapterItemBaseTitleDelegate(): AdapterDelegate<List<BaseRowHolder>> =
    adapterDelegateViewBinding<ItemBaseTitleHolder, BaseRowHolder, ItemBaseTitleBinding>(
        viewBinding = { layoutInflater, root -> ItemBaseTitleBinding.inflate(layoutInflater, root, false) },
        on = { item, _, _ -> item is ItemBaseTitleHolder }
    ) {
        // The listener is set once and uses whichever item is bound at click time; a null onClick
        // does nothing.
        binding.root.setOnClickListener { item.onClick?.invoke(item) }
        bind {
            binding.tvTitle.text = item.title
        }
    }
