/*
 * Defines the regular-11 chat row model and its adapter delegate, which shows the same fields as
 * the regular-10 row but sets no click handler.
 */
package com.melrovio.ru.features.chat.personal.adapter

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.melrovio.data.utils.DateFormats
import com.melrovio.domain.iRepositories.entity.ItemConsultationModel
import com.melrovio.ru.base.adapters.BaseRowHolder
import com.melrovio.ru.base.adapters.baseAdapterDelegate
import com.melrovio.ru.databinding.ItemChatPersonalRegular11Binding

/**
 * Row item holding the consultation shown and a time string that is displayed exactly as given.
 */
class ChatPersonalRegular11Holder(
    val data: ItemConsultationModel,
    val time: String
) : BaseRowHolder()

fun adapterChatPersonalRegular11Delegate(): AdapterDelegate<List<BaseRowHolder>> =
    baseAdapterDelegate<ChatPersonalRegular11Holder, ItemChatPersonalRegular11Binding>({ layoutInflater, root ->
        ItemChatPersonalRegular11Binding.inflate(layoutInflater, root, false)
    }) {
        bind {
            binding.apply {
                tvTime.text = item.time
                tvTitle.text = item.data.consultantSubject.subcategory.name
                tvAmount.text = item.data.formattedPrice
                // The date line is the day and month of dateBegin, then a comma and space, then
                // the time's formattedValue.
                tvDate.text = "${DateFormats.format_dd_MMMM.format(item.data.dateBegin)}, ${item.data.time.formattedValue}"
            }
        }
    }
