/*
 * Defines a titled user-notification row and its adapter delegate, which claims only such rows,
 * sets the click listener once per view and fills in the title and name on bind.
 */
package com.melrovio.ru.features.userNotifications.adapter

import com.melrovio.domain.iRepositories.entity.UserModelShort
import com.melrovio.ru.base.adapters.BaseRowHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.melrovio.ru.databinding.ItemNotificationRegular8Binding

/**
 * The base callback gets any row; the type check passes only this row type on to the typed
 * handler.
 */
class NotificationRegular8Holder(
    val title: String,
    val user: UserModelShort,
    onClick: (NotificationRegular8Holder) -> Unit
) : BaseRowHolder(onClick = { if (it is NotificationRegular8Holder) onClick(it) })

fun adapterNotificationRegular8Delegate() =
    adapterDelegateViewBinding<NotificationRegular8Holder, BaseRowHolder, ItemNotificationRegular8Binding>(
        { layoutInflater, root -> ItemNotificationRegular8Binding.inflate(layoutInflater, root, false) },
        on = { item, _, _ -> item is NotificationRegular8Holder }
    ) {
        // Reads item at click time, so a recycled view reports the row it is bound to now.
        binding.root.setOnClickListener {
            item.onClick?.invoke(item)
        }
        bind {
            binding.tvTitle.text = item.title
            binding.tvFeedbackClientName.text =
                if (item.user.fullName.trim().isEmpty()) "Пользователь" else item.user.fullName
        }
    }
