/*
 * Builds the adapter delegate for ChatPersonalRegular6Holder rows. It inflates the row layout and
 * claims only items of that type. The row click is set once per created view, and on each bind it
 * fills the text fields and attaches the reject and accept handlers.
 */
@file:JvmName("ChatPersonalRegular6HolderKt")

package com.melrovio.ru.features.chat.personal.adapter

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.melrovio.data.utils.DateFormats
import com.melrovio.ru.base.adapters.BaseRowHolder
import com.melrovio.ru.databinding.ItemChatPersonalRegular6Binding

@Suppress("FunctionName")
public fun adapterChatPersonalRegular6Delegate() : AdapterDelegate<List<BaseRowHolder>> {
    return adapterDelegateViewBinding<ChatPersonalRegular6Holder, BaseRowHolder, ItemChatPersonalRegular6Binding>(
        viewBinding = { layoutInflater, root -> ItemChatPersonalRegular6Binding.inflate(layoutInflater, root, false) },
        on = { item, _, _ -> item is ChatPersonalRegular6Holder },
        block = {
            binding.root.setOnClickListener { item.onClick?.invoke(item) }
            bind {
                binding.tvTime.text = item.time
                binding.tvTitle.text = item.data.consultantSubject.subcategory.name
                binding.tvAmount.text = item.data.formattedPrice
                // Set on each bind so the buttons call the lambdas of the item currently shown,
                // not those of an item the view held earlier.
                binding.pbReject.setOnClickListener { item.toReject.invoke() }
                binding.pbAccept.setOnClickListener { item.toAccept.invoke()  }
                // Day and month of dateBegin, then a comma and space, then the time's own
                // formatted value.
                binding.tvDate.text = "${DateFormats.format_dd_MMMM.format(item.data.dateBegin)}, ${item.data.time.formattedValue}"
            }
        }
    )
}
