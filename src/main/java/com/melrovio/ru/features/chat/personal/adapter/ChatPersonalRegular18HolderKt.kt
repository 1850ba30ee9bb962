/*
 * Builds the adapter delegate that inflates the ItemChatPersonalRegular18Binding layout and fills
 * it from a ChatPersonalRegular18Holder, forwarding row taps to the holder's optional onClick
 * callback.
 */
package com.melrovio.ru.features.chat.personal.adapter

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.melrovio.data.utils.DateFormats
import com.melrovio.ru.base.adapters.BaseRowHolder
import com.melrovio.ru.databinding.ItemChatPersonalRegular18Binding

fun adapterChatPersonalRegular18Delegate(): AdapterDelegate<List<BaseRowHolder>> = adapterDelegateViewBinding<ChatPersonalRegular18Holder, BaseRowHolder, ItemChatPersonalRegular18Binding>(
    { layoutInflater, root -> ItemChatPersonalRegular18Binding.inflate(layoutInflater, root, false) }
) {
    // Attached once per created view; item is read at tap time, so the tap goes to the holder
    // currently bound, and a null onClick makes the tap do nothing.
    binding.root.setOnClickListener {
        item.onClick?.invoke(item)
    }

    // Runs on every rebind and reassigns all four text fields, so a recycled view keeps no text
    // from its previous row.
    bind {
        binding.tvTime.text = item.time
        binding.tvTitle.text = item.data.consultantSubject.subcategory.name
        binding.tvAmount.text = item.data.formattedPrice
        // Joins dateBegin formatted with format_dd_MMMM and the consultation's own formatted time
        // with ", "; this is separate from the holder's time shown in tvTime.
        binding.tvDate.text = DateFormats.format_dd_MMMM.format(item.data.dateBegin) + ", " + item.data.time.getFormattedValue()
    }
}
