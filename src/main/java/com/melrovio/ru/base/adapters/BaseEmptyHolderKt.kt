/*
 * Builds the spacer row delegate, which sets each blank view's height from BaseEmptyHolder.dp on
 * every bind.
 */
package com.melrovio.ru.base.adapters

import com.melrovio.ru.databinding.ItemBaseEmptyBinding
import com.melrovio.ru.utils.dpToPixSize

fun adapterBaseEmptyDelegate() = baseAdapterDelegate<BaseEmptyHolder, ItemBaseEmptyBinding>(
    { layoutInflater, root -> ItemBaseEmptyBinding.inflate(layoutInflater, root, false) }
) {
    bind {
        binding.root.layoutParams.apply {
            height = context.dpToPixSize(item.dp)
            // Setting the params again makes the view lay out with the new height.
            binding.root.layoutParams = this
        }
    }
}
