/*
 * Declares the inner row delegate, which inflates NewItemProfileRegular2Binding, and the item type
 * that carries one url string per row, as built by ItemProfileRegular1Holder.updateAdapter.
 */
package com.melrovio.ru.features.profile.preview.adapter

import com.melrovio.ru.base.adapters.BaseRowHolder
import com.melrovio.ru.base.adapters.baseAdapterDelegate
import com.melrovio.ru.databinding.NewItemProfileRegular2Binding

fun adapterProfileRegular2Delegate() = baseAdapterDelegate<ItemProfileRegular2Holder, NewItemProfileRegular2Binding>(
    { layoutInflater, root ->
        NewItemProfileRegular2Binding.inflate(
            layoutInflater,
            root,
            false
        )
    }
) {
    bind {
    }
}

class ItemProfileRegular2Holder(val url: String) : BaseRowHolder()
