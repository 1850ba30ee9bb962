/*
 * Builds a list-adapter delegate that renders ItemBaseProgressHolder rows from a BaseRowHolder
 * list. It inflates the progress layout and, on each bind, sets the row's height from the item.
 * Taps on the row are forwarded to the item's onClick.
 */
package com.melrovio.ru.base.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.melrovio.ru.databinding.ItemBaseProgressBinding

fun adapterItemBaseProgressDelegate(): AdapterDelegate<List<BaseRowHolder>> {
    // attachToRoot is false because the RecyclerView attaches the row to its parent itself.
    val inflate: (LayoutInflater, ViewGroup) -> ItemBaseProgressBinding = { layoutInflater: LayoutInflater, root: ViewGroup ->
        ItemBaseProgressBinding.inflate(layoutInflater, root, false)
    }
    val block: AdapterDelegateViewBindingViewHolder<ItemBaseProgressHolder, ItemBaseProgressBinding>.() -> Unit = {
        bind {
            // The height is reapplied on every bind because recycled views keep the previous
            // item's size; reassigning layoutParams makes the view lay out again.
            val layoutParams = binding.root.layoutParams
            layoutParams.height = item.dp
            binding.root.layoutParams = layoutParams
        }
    }
    return adapterDelegateViewBinding<ItemBaseProgressHolder, BaseRowHolder, ItemBaseProgressBinding>(
        inflate,
        { item, _, _ -> item is ItemBaseProgressHolder },
        block = {
            binding.root.setOnClickListener {
                item.onClick?.invoke(item)
            }
            block()
        },
        layoutInflater = { parent -> LayoutInflater.from(parent.context) }
    )
}
