/*
 * Binds a consultation row in the personal chat list. The holder pairs an ItemConsultationModel
 * with a ready time string. The delegate built through baseAdapterDelegate inflates
 * ItemChatPersonalRegular12Binding without attaching it to the parent, then copies the time,
 * subcategory name, formatted price and date into its text views.
 */
package com.melrovio.ru.features.chat.personal.adapter

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.melrovio.data.utils.DateFormats
import com.melrovio.domain.iRepositories.entity.ItemConsultationModel
import com.melrovio.ru.base.adapters.BaseRowHolder
import com.melrovio.ru.base.adapters.baseAdapterDelegate
import com.melrovio.ru.databinding.ItemChatPersonalRegular12Binding

class ChatPersonalRegular12Holder(
    val data: ItemConsultationModel,
    val time: String,
) : BaseRowHolder()

fun adapterChatPersonalRegular12Delegate() : AdapterDelegate<List<BaseRowHolder>> {
    return baseAdapterDelegate<ChatPersonalRegular12Holder, ItemChatPersonalRegular12Binding>({ layoutInflater, root -> ItemChatPersonalRegular12Binding.inflate(layoutInflater, root, false) }) {
        bind {
            binding.tvTime.text = item.time
            binding.tvTitle.text = item.data.consultantSubject.subcategory.name
            binding.tvAmount.text = item.data.formattedPrice
            // The date text joins dateBegin formatted by format_dd_MMMM, a comma and a space, and
            // then time.formattedValue.
            binding.tvDate.text = DateFormats.format_dd_MMMM.format(item.data.dateBegin) + ", " + item.data.time.formattedValue
        }
    }
}
