/*
 * Builds an adapter delegate that inflates ItemChatPersonalRegular5Binding for each
 * ChatPersonalRegular5Holder row and fills its four text views from the holder's time string and
 * its consultation data.
 */
package com.melrovio.ru.features.chat.personal.adapter

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.melrovio.data.utils.DateFormats
import com.melrovio.ru.base.adapters.BaseRowHolder
import com.melrovio.ru.base.adapters.baseAdapterDelegate
import com.melrovio.ru.databinding.ItemChatPersonalRegular5Binding

fun adapterChatPersonalRegular5Delegate(): AdapterDelegate<List<BaseRowHolder>> =
    baseAdapterDelegate<ChatPersonalRegular5Holder, ItemChatPersonalRegular5Binding>(
        { layoutInflater, root -> ItemChatPersonalRegular5Binding.inflate(layoutInflater, root, false) }
    ) {
        bind {
            binding.apply {
                tvTime.text = item.time
                tvTitle.text = item.data.consultantSubject.subcategory.name
                tvAmount.text = item.data.formattedPrice
                // The date label joins dateBegin, formatted with DateFormats.format_dd_MMMM, and
                // the consultation's time formattedValue, separated by a comma and a space.
                tvDate.text = "${DateFormats.format_dd_MMMM.format(item.data.dateBegin)}, ${item.data.time.formattedValue}"
            }
        }
    }
