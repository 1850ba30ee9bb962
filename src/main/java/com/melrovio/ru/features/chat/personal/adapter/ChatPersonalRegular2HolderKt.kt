/*
 * Builds the adapter delegate for personal messages with an avatar, binding text, time, avatar
 * image and both click handlers from a ChatPersonalRegular2Holder.
 */
@file:JvmName("ChatPersonalRegular2HolderKt")

package com.melrovio.ru.features.chat.personal.adapter

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.melrovio.data.network.GlideApp
import com.melrovio.ru.base.adapters.BaseRowHolder
import com.melrovio.ru.base.adapters.baseAdapterDelegate
import com.melrovio.ru.databinding.ItemChatPersonalRegular2Binding

fun adapterChatPersonalRegular2Delegate(): AdapterDelegate<List<BaseRowHolder>> = baseAdapterDelegate<ChatPersonalRegular2Holder, ItemChatPersonalRegular2Binding>(
    { layoutInflater, root -> ItemChatPersonalRegular2Binding.inflate(layoutInflater, root, false) }
) {
    bind {
        binding.tvMessage.text = item.message
        binding.tvTime.text = item.time
        // Loads this row's avatar URL on every bind, so a recycled avatar view shows the new row's
        // picture.
        GlideApp.with(binding.root).load(item.avatarUrl).into(binding.sdvAvatar)
        // Wrapped in a lambda because toSelect is a plain function, not a View.OnClickListener.
        binding.sdvAvatar.setOnClickListener { item.toSelect() }
        binding.root.setOnLongClickListener(item.longClickListener)
    }
}
