/*
 * Builds the list-row delegate for NotificationRegular5Holder items. It inflates the row binding,
 * claims only items of that type, fills the title and date on each bind, and forwards a click on
 * the row root to the item's own onClick, if one is set.
 */
package com.melrovio.ru.features.userNotifications.adapter

import android.view.LayoutInflater
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.melrovio.data.utils.DateFormats
import com.melrovio.ru.base.adapters.BaseRowHolder
import com.melrovio.ru.databinding.ItemNotificationRegular5Binding

fun adapterNotificationRegular5Delegate(): AdapterDelegate<List<BaseRowHolder>> = adapterDelegateViewBinding<NotificationRegular5Holder, BaseRowHolder, ItemNotificationRegular5Binding>(
    { layoutInflater, root -> ItemNotificationRegular5Binding.inflate(layoutInflater, root, false) },
    { item, _, _ -> item is NotificationRegular5Holder },
    block = {
        binding.root.setOnClickListener {
            // The item is read when the click happens, so a recycled row reports the item bound to
            // it now, not the one it was first built with.
            item.onClick?.invoke(item)
        }

        bind {
            binding.tvTitle.text = item.title
            // The date is rendered with the shared DateFormats day-and-month pattern.
            binding.tvDate.text = DateFormats.format_dd_MMMM.format(item.date)
        }
    },
    layoutInflater = { parent -> LayoutInflater.from(parent.context) },
)
