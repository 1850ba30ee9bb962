/*
 * Defines a chat row holding a consultation model plus a separate time string, and an adapter
 * delegate that inflates the row's binding and shows that time with the model's subcategory name,
 * price and date.
 */
package com.melrovio.ru.features.chat.personal.adapter

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.melrovio.data.utils.DateFormats
import com.melrovio.domain.iRepositories.entity.ItemConsultationModel
import com.melrovio.ru.base.adapters.BaseRowHolder
import com.melrovio.ru.base.adapters.baseAdapterDelegate
import com.melrovio.ru.databinding.ItemChatPersonalRegular9Binding

class ChatPersonalRegular9Holder(
    val data: ItemConsultationModel,
    val time: String
) : BaseRowHolder()

fun adapterChatPersonalRegular9Delegate(): AdapterDelegate<List<BaseRowHolder>> = baseAdapterDelegate<ChatPersonalRegular9Holder, ItemChatPersonalRegular9Binding>(
    { layoutInflater, root -> ItemChatPersonalRegular9Binding.inflate(layoutInflater, root, false) }
) {
    bind {
        // The holder's own time string is shown exactly as given; data.time is used only in tvDate
        // below.
        binding.tvTime.text = item.time
        binding.tvTitle.text = item.data.consultantSubject.subcategory.name
        binding.tvAmount.text = item.data.formattedPrice
        binding.tvDate.text = "${DateFormats.format_dd_MMMM.format(item.data.dateBegin)}, ${item.data.time.formattedValue}"
    }
}
