/*
 * Builds the adapter delegate for the regular-10 personal chat row. It inflates the row binding
 * and fills it from a ChatPersonalRegular10Holder with the time, subcategory name, formatted price
 * and begin date, and wires the pay button to the holder.
 */
package com.melrovio.ru.features.chat.personal.adapter

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.melrovio.data.utils.DateFormats
import com.melrovio.ru.base.adapters.BaseRowHolder
import com.melrovio.ru.base.adapters.baseAdapterDelegate
import com.melrovio.ru.databinding.ItemChatPersonalRegular10Binding

fun adapterChatPersonalRegular10Delegate(): AdapterDelegate<List<BaseRowHolder>> =
    baseAdapterDelegate<ChatPersonalRegular10Holder, ItemChatPersonalRegular10Binding>({ layoutInflater, root ->
        ItemChatPersonalRegular10Binding.inflate(layoutInflater, root, false)
    }) {
        bind {
            binding.apply {
                tvTime.text = item.time
                tvTitle.text = item.data.consultantSubject.subcategory.name
                tvAmount.text = item.data.formattedPrice
                // The listener is set again on each bind, so a recycled view always calls toPay on
                // the item bound to it most recently.
                pbAction.setOnClickListener {
                    item.toPay()
                }
                tvDate.text = "${DateFormats.format_dd_MMMM.format(item.data.dateBegin)}, ${item.data.time.formattedValue}"
            }
        }
    }
