/*
 * Builds the FAQ row delegate, which shows the row's text as its title and routes taps to the
 * row's onClickItem.
 */
package com.melrovio.ru.features.main.adapters

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.melrovio.ru.base.adapters.BaseRowHolder
import com.melrovio.ru.databinding.ItemMainFaqBinding

fun adapterMainFAQDelegate(): AdapterDelegate<List<BaseRowHolder>> {
    return adapterDelegateViewBinding<ItemMainFAQHolder, BaseRowHolder, ItemMainFaqBinding>(
        { layoutInflater, root -> ItemMainFaqBinding.inflate(layoutInflater, root, false) }
    ) {
        itemView.setOnClickListener {
            item.onClick?.invoke(item)
        }
        bind {
            binding.tvTitle.text = item.text
            // itemView is this binding root, so this listener, set on every bind, takes the place
            // of the one set at creation.
            binding.root.setOnClickListener { item.onClickItem() }
        }
    }
}
