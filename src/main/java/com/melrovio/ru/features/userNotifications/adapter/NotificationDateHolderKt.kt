/*
 * Builds the delegate that renders NotificationDateHolder rows inside a BaseRowHolder list: the on
 * predicate claims only those items, inflate creates the binding, and withClick attaches a click
 * listener once per view holder before registering bind.
 */
@file:JvmName("NotificationDateHolderKt")

package com.melrovio.ru.features.userNotifications.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.melrovio.ru.base.adapters.BaseRowHolder
import com.melrovio.ru.databinding.ItemNotificationDateBinding

fun adapterNotificationDateDelegate(): AdapterDelegate<List<BaseRowHolder>> {
    fun inflate(layoutInflater: LayoutInflater, root: ViewGroup) =
        ItemNotificationDateBinding.inflate(layoutInflater, root, false)

    // The block reruns on each bind, so recycled views show the new title.
    fun AdapterDelegateViewBindingViewHolder<NotificationDateHolder, ItemNotificationDateBinding>.bind() {
        bind {
            binding.tvDate.text = item.title
        }
    }

    fun AdapterDelegateViewBindingViewHolder<NotificationDateHolder, ItemNotificationDateBinding>.withClick() {
        binding.root.setOnClickListener {
            // Reads the currently bound item at click time; a null onClick makes the click do
            // nothing.
            item.onClick?.invoke(item)
        }
        bind()
    }

    return adapterDelegateViewBinding<NotificationDateHolder, BaseRowHolder, ItemNotificationDateBinding>(
        viewBinding = ::inflate,
        on = { item, _, _ -> item is NotificationDateHolder }
    ) {
        withClick()
    }
}
