/*
 * Creates an adapter delegate that inflates the regular profile row and shows a title taken from
 * each ItemProfileRegular1Holder item.
 */
package com.melrovio.ru.features.profileConsultant.adapter

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.melrovio.ru.base.adapters.BaseRowHolder
import com.melrovio.ru.base.adapters.baseAdapterDelegate
import com.melrovio.ru.databinding.ItemProfileRegular1Binding

fun adapterProfileRegular1Delegate(): AdapterDelegate<List<BaseRowHolder>> {
    // The type arguments choose which list items this delegate handles and which binding it
    // inflates for them.
    return baseAdapterDelegate<ItemProfileRegular1Holder, ItemProfileRegular1Binding>(
        { layoutInflater, root ->
            ItemProfileRegular1Binding.inflate(
                layoutInflater,
                root,
                false
            )
        }
    ) {
        bind {
            binding.tvTitle.text = item.name
        }
    }
}
