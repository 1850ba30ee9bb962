/*
 * Builds an adapter delegate that matches ItemBaseTitleCenterHolder rows and sets their height and
 * title on each bind.
 */
package com.melrovio.ru.base.adapters

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.melrovio.ru.databinding.ItemBaseTitleCenterBinding

fun adapterItemBaseTitleCenterDelegate(): AdapterDelegate<List<BaseRowHolder>> =
    adapterDelegateViewBinding<ItemBaseTitleCenterHolder, BaseRowHolder, ItemBaseTitleCenterBinding>(
        viewBinding = { layoutInflater, root -> ItemBaseTitleCenterBinding.inflate(layoutInflater, root, false) },
        on = { item, _, _ -> item is ItemBaseTitleCenterHolder }
    ) {
        // The listener is set once per view and reads the currently bound item when clicked; a
        // null onClick ignores the click.
        binding.root.setOnClickListener { item.onClick?.invoke(item) }
        bind {
            // Assigning layoutParams back makes the view re-layout, so each rebind applies that
            // row's height.
            binding.root.layoutParams = binding.root.layoutParams.apply { height = item.dp }
            binding.tvTitle.text = item.text
        }
    }
