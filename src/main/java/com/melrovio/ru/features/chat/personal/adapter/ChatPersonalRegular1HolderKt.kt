/*
 * Builds the list adapter delegate that inflates the regular personal message layout and fills its
 * text views and long-press handler from a ChatPersonalRegular1Holder row.
 */
@file:JvmName("ChatPersonalRegular1HolderKt")

package com.melrovio.ru.features.chat.personal.adapter

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.melrovio.ru.base.adapters.BaseRowHolder
import com.melrovio.ru.base.adapters.baseAdapterDelegate
import com.melrovio.ru.databinding.ItemChatPersonalRegular1Binding

fun adapterChatPersonalRegular1Delegate(): AdapterDelegate<List<BaseRowHolder>> = baseAdapterDelegate<ChatPersonalRegular1Holder, ItemChatPersonalRegular1Binding>(
    { layoutInflater, root -> ItemChatPersonalRegular1Binding.inflate(layoutInflater, root, false) }
) {
    bind {
        binding.tvMessage.text = item.message
        binding.tvTime.text = item.time
        // Set on each bind because recycled views would otherwise keep the previous row's
        // long-press handler.
        binding.root.setOnLongClickListener(item.longClickListener)
    }
}
