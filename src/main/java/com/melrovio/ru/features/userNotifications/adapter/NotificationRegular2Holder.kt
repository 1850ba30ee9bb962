/*
 * Declares the Regular2 row model and its delegate in one file: the predicate matches
 * NotificationRegular2Holder, the listener is set once per view holder, and bindTitle registers a
 * bind block that writes title to tvTitle.
 */
package com.melrovio.ru.features.userNotifications.adapter

import com.melrovio.ru.base.adapters.BaseRowHolder
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.melrovio.ru.databinding.ItemNotificationRegular2Binding

class NotificationRegular2Holder(val title: String): BaseRowHolder()

fun adapterNotificationRegular2Delegate(): AdapterDelegate<List<BaseRowHolder>> =
    adapterDelegateViewBinding<NotificationRegular2Holder, BaseRowHolder, ItemNotificationRegular2Binding>({ layoutInflater, root -> ItemNotificationRegular2Binding.inflate(layoutInflater, root, false) },
        on = { item, _, _ -> item is NotificationRegular2Holder },
        block = {
            binding.root.setOnClickListener {
                // Invokes onClick, if set, with whichever item is bound when clicked.
                item.onClick?.invoke(item)
            }

            fun bindTitle() = bind {
                binding.tvTitle.text = item.title
            }

            bindTitle()
        })
