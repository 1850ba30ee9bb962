/*
 * Builds the list delegate for ChatPersonalRegular3Holder rows. It claims only items of that type,
 * inflates the row layout without attaching it to the parent, and on each bind writes the item's
 * date into the date view. The click listener is installed once per created view, not on every
 * bind.
 */
package com.melrovio.ru.features.chat.personal.adapter

import android.view.LayoutInflater
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.melrovio.ru.base.adapters.BaseRowHolder
import com.melrovio.ru.databinding.ItemChatPersonalRegular3Binding

fun adapterChatPersonalRegular3Delegate(): AdapterDelegate<List<BaseRowHolder>> =
    adapterDelegateViewBinding<ChatPersonalRegular3Holder, BaseRowHolder, ItemChatPersonalRegular3Binding>(
        viewBinding = { layoutInflater, root -> ItemChatPersonalRegular3Binding.inflate(layoutInflater, root, false) },
        on = { item, _, _ -> item is ChatPersonalRegular3Holder },
        block = {
            binding.root.setOnClickListener {
                // The item is read when the click happens, so a recycled view reports the row it
                // shows now; a null onClick does nothing.
                item.onClick?.invoke(item)
            }
            bind {
                binding.tvDate.text = item.date
            }
        },
        layoutInflater = { parent -> LayoutInflater.from(parent.context) }
    )
