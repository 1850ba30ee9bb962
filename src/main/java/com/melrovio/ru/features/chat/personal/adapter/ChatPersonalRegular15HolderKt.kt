/*
 * Builds the adapter delegate that inflates the regular-15 row binding and fills the same four
 * text views as the regular-14 delegate, from a ChatPersonalRegular15Holder.
 */
package com.melrovio.ru.features.chat.personal.adapter

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.melrovio.data.utils.DateFormats
import com.melrovio.ru.base.adapters.BaseRowHolder
import com.melrovio.ru.base.adapters.baseAdapterDelegate
import com.melrovio.ru.databinding.ItemChatPersonalRegular15Binding

fun adapterChatPersonalRegular15Delegate(): AdapterDelegate<List<BaseRowHolder>> =
    baseAdapterDelegate<ChatPersonalRegular15Holder, ItemChatPersonalRegular15Binding>({ layoutInflater, root ->
        ItemChatPersonalRegular15Binding.inflate(layoutInflater, root, false)
    }) {
        bind {
            // The holder's time string is shown exactly as passed in.
            binding.tvTime.text = item.time
            binding.tvTitle.text = item.data.consultantSubject.subcategory.name
            binding.tvAmount.text = item.data.formattedPrice
            // Joins dateBegin, formatted as day and month, with the consultation's own formatted
            // time, separated by ", ".
            binding.tvDate.text = "${DateFormats.format_dd_MMMM.format(item.data.dateBegin)}, ${item.data.time.formattedValue}"
        }
    }
