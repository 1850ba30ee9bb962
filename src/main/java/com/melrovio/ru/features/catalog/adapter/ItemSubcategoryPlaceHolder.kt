/*
 * Builds the delegate for PlaceholderSubcategoryRowHolder rows, selected by type in on. These rows
 * show no text, only the row's background and divider, and a tap passes the row to its optional
 * onClick.
 */
package com.melrovio.ru.features.catalog.adapter

import androidx.core.view.isVisible
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.melrovio.ru.base.adapters.BaseRowHolder
import com.melrovio.ru.databinding.ItemSubcategoryPlaceholderBinding

fun adapterPlaceholderSubcategoryDelegate(): AdapterDelegate<List<BaseRowHolder>> {
    return adapterDelegateViewBinding<PlaceholderSubcategoryRowHolder, BaseRowHolder, ItemSubcategoryPlaceholderBinding>(
        { inflater, root ->
            ItemSubcategoryPlaceholderBinding.inflate(inflater, root, false)
        },
        on = { item, _, _ ->
            item is PlaceholderSubcategoryRowHolder
        }
    ) {

        binding.root.setOnClickListener {
            item.onClick?.invoke(item)
        }

        // Runs on every bind, so a recycled view always takes this row's background and divider
        // state.
        bind {
            binding.root.setBackgroundResource(item.backgroundResource)
            binding.vDivider.isVisible = item.dividerVisibility
        }
    }
}
