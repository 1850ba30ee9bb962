/*
 * Declares a two-text row model and the delegate that inflates its layout and shows both texts.
 * Unlike the Regular1 row, it carries no callback and binds no click listener.
 */
package com.melrovio.ru.features.profile.workScheduler.list.adapter

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.melrovio.ru.base.adapters.BaseRowHolder
import com.melrovio.ru.base.adapters.baseAdapterDelegate
import com.melrovio.ru.databinding.ItemWorkScheduleRegular2Binding

class ItemWorkScheduleRegular2Holder(
    val title: String,
    val subtitle: String
) : BaseRowHolder()

// Row click handling and the view type check are provided by baseAdapterDelegate
fun adapterWorkScheduleRegular2Delegate(): AdapterDelegate<List<BaseRowHolder>> = baseAdapterDelegate<ItemWorkScheduleRegular2Holder, ItemWorkScheduleRegular2Binding>(
    { layoutInflater, root -> ItemWorkScheduleRegular2Binding.inflate(layoutInflater, root, false) }
) {
    // Both texts are set on every bind because views are reused between items.
    bind{
        binding.tvTitle.text = item.title
        binding.tvSubTitle.text = item.subtitle
    }

}
