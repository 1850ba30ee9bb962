/*
 * Builds the adapter delegate for ChatPersonalRegular7Holder rows. It inflates the row layout and
 * claims only items of that type. The row click is set once per created view, and on each bind it
 * fills time, subject name, price and date text. Unlike the regular-6 row, it wires no accept or
 * reject buttons.
 */
@file:JvmName("ChatPersonalRegular7HolderKt")

package com.melrovio.ru.features.chat.personal.adapter

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.melrovio.data.utils.DateFormats
import com.melrovio.ru.base.adapters.BaseRowHolder
import com.melrovio.ru.databinding.ItemChatPersonalRegular7Binding

@Suppress("FunctionName")
public fun adapterChatPersonalRegular7Delegate() : AdapterDelegate<List<BaseRowHolder>> {
    return adapterDelegateViewBinding<ChatPersonalRegular7Holder, BaseRowHolder, ItemChatPersonalRegular7Binding>(
        viewBinding = { layoutInflater, root -> ItemChatPersonalRegular7Binding.inflate(layoutInflater, root, false) },
        on = { item, _, _ -> item is ChatPersonalRegular7Holder },
        block = {
            binding.root.setOnClickListener { item.onClick?.invoke(item) }
            bind {
                binding.tvTime.text = item.time
                binding.tvTitle.text = item.data.consultantSubject.subcategory.name
                binding.tvAmount.text = item.data.formattedPrice
                binding.tvDate.text = "${DateFormats.format_dd_MMMM.format(item.data.dateBegin)}, ${item.data.time.formattedValue}"
            }
        }
    )
}
