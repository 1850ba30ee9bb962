/*
 * Builds the adapter delegate that inflates the text-and-icon row and fills it from the holder's
 * ItemFeature.
 */
@file:JvmName("ItemTextArrowIconHolderKt")

package com.melrovio.ru.features.profile.adapter

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.melrovio.ru.base.adapters.BaseRowHolder
import com.melrovio.ru.databinding.ItemTextArrowIconBinding

fun adapterItemTextArrowIconDelegate(): AdapterDelegate<List<BaseRowHolder>> =
    com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding<ItemTextArrowIconHolder, BaseRowHolder, ItemTextArrowIconBinding>(
        { layoutInflater, root -> ItemTextArrowIconBinding.inflate(layoutInflater, root, false) }
    ) {
        // Set once per created view, this reads item only when a click happens, so it acts on
        // whichever holder is bound at that moment.
        binding.root.setOnClickListener {
            item.onClick?.invoke(item)
        }
        // Runs on every bind, so recycled views pick up the new title and icon.
        bind {
            binding.tvTitle.text = item.data.text
            binding.ivIcon.setImageResource(item.data.iconResId)
        }
    }
