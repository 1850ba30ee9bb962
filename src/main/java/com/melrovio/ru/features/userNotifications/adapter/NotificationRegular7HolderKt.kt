/*
 * Creates the adapter delegate for NotificationRegular7Holder rows: the on predicate claims only
 * those items, the click listener is set once per inflated view, and bind refreshes the shown name
 * on each rebind.
 */
@file:JvmName("NotificationRegular7HolderKt")

package com.melrovio.ru.features.userNotifications.adapter

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.melrovio.ru.base.adapters.BaseRowHolder
import com.melrovio.ru.databinding.ItemNotificationRegular7Binding

fun adapterNotificationRegular7Delegate(): AdapterDelegate<List<BaseRowHolder>> = adapterDelegateViewBinding<NotificationRegular7Holder, BaseRowHolder, ItemNotificationRegular7Binding>(
    viewBinding = {layoutInflater, root -> ItemNotificationRegular7Binding.inflate(layoutInflater, root, false) },
    on = {item, _, _ -> item is NotificationRegular7Holder   }
) {
    binding.root.setOnClickListener {
        item.onClick?.invoke(item)
    }

    bind {
        // A blank or whitespace-only name shows a fixed label; any other name is shown untrimmed.
        binding.tvConsultantName.text = if (item.user.fullName.trim().isEmpty()) "Пользователь" else item.user.fullName
    }
}
