/*
 * Builds the delegate for NotificationRegular6Holder rows. It inflates the binding, accepts only
 * that holder type, shows the user's name on bind, and passes clicks on the row root to the item's
 * onClick, if set.
 */
package com.melrovio.ru.features.userNotifications.adapter

import android.view.LayoutInflater
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.melrovio.ru.base.adapters.BaseRowHolder
import com.melrovio.ru.databinding.ItemNotificationRegular6Binding

fun adapterNotificationRegular6Delegate(): AdapterDelegate<List<BaseRowHolder>> = adapterDelegateViewBinding<NotificationRegular6Holder, BaseRowHolder, ItemNotificationRegular6Binding>(
    { layoutInflater, root -> ItemNotificationRegular6Binding.inflate(layoutInflater, root, false) },
    { item, _, _ -> item is NotificationRegular6Holder },
    block = {
        binding.root.setOnClickListener {
            item.onClick?.invoke(item)
        }

        bind {
            // A blank or whitespace-only name shows the fixed label instead, while any other name
            // is shown untrimmed, so " Kim " keeps its spaces.
            binding.tvConsultantName.text = if(item.user.fullName.trim().isEmpty()) "Пользователь" else item.user.fullName
        }
    },
    layoutInflater = { parent -> LayoutInflater.from(parent.context) },
)
