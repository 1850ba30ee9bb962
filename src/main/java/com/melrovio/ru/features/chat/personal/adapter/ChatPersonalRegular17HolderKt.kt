/*
 * Builds the list delegate for ChatPersonalRegular17Holder rows, inflating
 * ItemChatPersonalRegular17Binding. The bind block fills the time, title, amount and date views
 * from the same sources as the Regular16 delegate. JvmName fixes the Java class name as
 * ChatPersonalRegular17HolderKt.
 */
@file:JvmName("ChatPersonalRegular17HolderKt")

package com.melrovio.ru.features.chat.personal.adapter

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.melrovio.data.utils.DateFormats
import com.melrovio.ru.base.adapters.BaseRowHolder
import com.melrovio.ru.base.adapters.baseAdapterDelegate
import com.melrovio.ru.databinding.ItemChatPersonalRegular17Binding

fun adapterChatPersonalRegular17Delegate(): AdapterDelegate<List<BaseRowHolder>> =
    baseAdapterDelegate<ChatPersonalRegular17Holder, ItemChatPersonalRegular17Binding>(
        { layoutInflater, root -> ItemChatPersonalRegular17Binding.inflate(layoutInflater, root, false) },
    ) {
        // Each bind sets all four text views, so no text from a recycled row is left behind.
        bind {
            binding.tvTime.text = item.time
            binding.tvTitle.text = item.data.consultantSubject.subcategory.name
            binding.tvAmount.text = item.data.formattedPrice
            // The date is dateBegin in format_dd_MMMM, followed by ", " and the consultation's
            // time.formattedValue.
            binding.tvDate.text = "${DateFormats.format_dd_MMMM.format(item.data.dateBegin)}, ${item.data.time.formattedValue}"
        }
    }
