/*
 * Defines a chat row holding one consultation model, and an adapter delegate that inflates the
 * row's binding and shows the model's subcategory name, price and date.
 */
package com.melrovio.ru.features.chat.personal.adapter

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.melrovio.data.utils.DateFormats
import com.melrovio.domain.iRepositories.entity.ItemConsultationModel
import com.melrovio.ru.base.adapters.BaseRowHolder
import com.melrovio.ru.base.adapters.baseAdapterDelegate
import com.melrovio.ru.databinding.ItemChatPersonalRegular8Binding

class ChatPersonalRegular8Holder(
    val data: ItemConsultationModel
) : BaseRowHolder()

/**
 * Inflates without attaching to the parent, since the list adds row views to their parent itself.
 */
fun adapterChatPersonalRegular8Delegate(): AdapterDelegate<List<BaseRowHolder>> = baseAdapterDelegate<ChatPersonalRegular8Holder, ItemChatPersonalRegular8Binding>(
    { layoutInflater, root -> ItemChatPersonalRegular8Binding.inflate(layoutInflater, root, false) }
) {
    bind {
        binding.tvTitle.text = item.data.consultantSubject.subcategory.name
        binding.tvAmount.text = item.data.formattedPrice
        // Joins the formatted dateBegin and time.formattedValue with a comma and a space.
        binding.tvDate.text = "${DateFormats.format_dd_MMMM.format(item.data.dateBegin)}, ${item.data.time.formattedValue}"
    }
}
