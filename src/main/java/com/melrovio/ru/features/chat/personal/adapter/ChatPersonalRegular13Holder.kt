/*
 * Does the same job as the Regular12 pair but with ItemChatPersonalRegular13Binding. The holder
 * carries a consultation and a ready time string, and the delegate inflates that layout unattached
 * to its parent and fills time, title, amount and date on each bind.
 */
package com.melrovio.ru.features.chat.personal.adapter

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.melrovio.data.utils.DateFormats
import com.melrovio.domain.iRepositories.entity.ItemConsultationModel
import com.melrovio.ru.base.adapters.BaseRowHolder
import com.melrovio.ru.base.adapters.baseAdapterDelegate
import com.melrovio.ru.databinding.ItemChatPersonalRegular13Binding

class ChatPersonalRegular13Holder(
    val data: ItemConsultationModel,
    val time: String,
) : BaseRowHolder()

fun adapterChatPersonalRegular13Delegate() : AdapterDelegate<List<BaseRowHolder>> {
    return baseAdapterDelegate<ChatPersonalRegular13Holder, ItemChatPersonalRegular13Binding>({ layoutInflater, root -> ItemChatPersonalRegular13Binding.inflate(layoutInflater, root, false) }) {
        bind {
            // item.time is shown as given, with no formatting here, unlike the date line below.
            binding.tvTime.text = item.time
            binding.tvTitle.text = item.data.consultantSubject.subcategory.name
            binding.tvAmount.text = item.data.formattedPrice
            binding.tvDate.text = DateFormats.format_dd_MMMM.format(item.data.dateBegin) + ", " + item.data.time.formattedValue
        }
    }
}
