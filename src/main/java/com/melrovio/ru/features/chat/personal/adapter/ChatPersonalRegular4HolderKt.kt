/*
 * Builds the list delegate for ChatPersonalRegular4Holder rows. It matches only that type,
 * inflates the message layout, and on each bind fills the text and time views and attaches that
 * row's own long-press handler.
 */
package com.melrovio.ru.features.chat.personal.adapter

import android.view.LayoutInflater
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.melrovio.ru.base.adapters.BaseRowHolder
import com.melrovio.ru.databinding.ItemChatPersonalRegular4Binding

fun adapterChatPersonalRegular4Delegate(): AdapterDelegate<List<BaseRowHolder>> =
    adapterDelegateViewBinding<ChatPersonalRegular4Holder, BaseRowHolder, ItemChatPersonalRegular4Binding>(
        viewBinding = { layoutInflater, root -> ItemChatPersonalRegular4Binding.inflate(layoutInflater, root, false) },
        on = { item, _, _ -> item is ChatPersonalRegular4Holder },
        block = {
            binding.root.setOnClickListener {
                // Uses the item bound at click time, so a recycled view reports its current row.
                item.onClick?.invoke(item)
            }
            bind {
                binding.tvMessage.text = item.message
                binding.tvTime.text = item.time

                // Set in bind because each row carries its own listener; rebinding replaces the
                // previous row's handler.
                binding.root.setOnLongClickListener(item.longClickListener)
            }
        },
        layoutInflater = { parent -> LayoutInflater.from(parent.context) }
    )
