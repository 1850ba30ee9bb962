/*
 * Builds the divider row delegate, which sets each divider's side margins from its
 * BaseDividerHolder on bind.
 */
package com.melrovio.ru.base.adapters

import androidx.recyclerview.widget.RecyclerView
import com.melrovio.ru.databinding.ItemBaseDividerBinding
import com.melrovio.ru.utils.dpToPixSize

fun adapterBaseDividerDelegate() = baseAdapterDelegate<BaseDividerHolder, ItemBaseDividerBinding>(
    { layoutInflater, root -> ItemBaseDividerBinding.inflate(layoutInflater, root, false) }
) {
    bind {
        (binding.root.layoutParams as RecyclerView.LayoutParams).apply {
            // Inflating against the parent gives RecyclerView.LayoutParams, so this cast holds.
            leftMargin = context.dpToPixSize(item.dpLeft)
            rightMargin = context.dpToPixSize(item.dpRight)
            // Setting the params again makes the view lay out with the new margins.
            binding.root.layoutParams = this
        }
    }
}
