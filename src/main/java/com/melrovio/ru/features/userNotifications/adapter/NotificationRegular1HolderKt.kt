/*
 * Builds the delegate that renders NotificationRegular1Holder rows inside a BaseRowHolder list:
 * the on predicate matches only that type, inflate creates the binding, and withClick sets the
 * click listener once per view holder, then registers bind to copy title into tvTitle.
 */
@file:JvmName("NotificationRegular1HolderKt")

package com.melrovio.ru.features.userNotifications.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.melrovio.ru.base.adapters.BaseRowHolder
import com.melrovio.ru.databinding.ItemNotificationRegular1Binding

fun adapterNotificationRegular1Delegate(): AdapterDelegate<List<BaseRowHolder>> {
    // Passes false so the inflated row is not attached to root; the list attaches it itself.
    fun inflate(layoutInflater: LayoutInflater, root: ViewGroup) =
        ItemNotificationRegular1Binding.inflate(layoutInflater, root, false)

    fun AdapterDelegateViewBindingViewHolder<NotificationRegular1Holder, ItemNotificationRegular1Binding>.bind() {
        bind {
            binding.tvTitle.text = item.title
        }
    }

    fun AdapterDelegateViewBindingViewHolder<NotificationRegular1Holder, ItemNotificationRegular1Binding>.withClick() {
        binding.root.setOnClickListener {
            // Uses the item bound at click time; no callback means no action.
            item.onClick?.invoke(item)
        }
        bind()
    }

    return adapterDelegateViewBinding<NotificationRegular1Holder, BaseRowHolder, ItemNotificationRegular1Binding>(
        viewBinding = ::inflate,
        on = { item, _, _ -> item is NotificationRegular1Holder }
    ) {
        withClick()
    }
}
