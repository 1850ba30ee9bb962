/*
 * Builds the adapter delegate for a banner row: each bind loads the row's image URL into the
 * banner view with Glide.
 */
package com.melrovio.ru.features.main.adapters

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.melrovio.data.network.GlideApp
import com.melrovio.ru.base.adapters.BaseRowHolder
import com.melrovio.ru.databinding.ItemMainBanner3Binding

fun adapterMainBanner3Delegate(): AdapterDelegate<List<BaseRowHolder>> {
    return adapterDelegateViewBinding<ItemMainBanner3Holder, BaseRowHolder, ItemMainBanner3Binding>(
        { layoutInflater, root -> ItemMainBanner3Binding.inflate(layoutInflater, root, false) }
    ) {
        // Set once per holder; item is read when tapped, so the callback of the row bound at that
        // moment runs.
        itemView.setOnClickListener {
            item.onClick?.invoke(item)
        }
        bind {
            GlideApp.with(binding.root).load(item.imageUrl).into(binding.sdvBanner)
        }
    }
}
