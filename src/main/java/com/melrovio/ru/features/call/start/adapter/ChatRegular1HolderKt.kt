/*
 * Adapter delegate that renders ChatRegular1Holder rows. It inflates ItemChatRegular1Binding
 * without attaching it to the parent, and its bind block copies the wrapped message's text and
 * user name into the row's two text views.
 */
@file:JvmName("ChatRegular1HolderKt")

package com.melrovio.ru.features.call.start.adapter

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.melrovio.ru.base.adapters.BaseRowHolder
import com.melrovio.ru.base.adapters.baseAdapterDelegate
import com.melrovio.ru.databinding.ItemChatRegular1Binding

// Row click handling (item.onClick) is wired by baseAdapterDelegate
fun adapterChatRegular1Delegate(): AdapterDelegate<List<BaseRowHolder>> = baseAdapterDelegate<ChatRegular1Holder, ItemChatRegular1Binding>(
    { layoutInflater, root -> ItemChatRegular1Binding.inflate(layoutInflater, root, false) }
) {
    bind {
        binding.tvMessage.text = item.data.message
        binding.tvUserName.text = item.data.userName
    }
}
