/*
 * Builds the list delegate that inflates and fills system alert rows.
 */
package com.melrovio.ru.features.chat.personal.adapter

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.melrovio.ru.base.adapters.BaseRowHolder
import com.melrovio.ru.base.adapters.baseAdapterDelegate
import com.melrovio.ru.databinding.ItemChatPersonalSystemMessageAlertBinding

/**
 * Handles only ChatPersonalSystemMessageAlert items in a List<BaseRowHolder> and inflates the
 * binding without attaching it to the parent.
 */
fun adapterChatPersonalSystemMessageAlertDelegate(): AdapterDelegate<List<BaseRowHolder>> =
    baseAdapterDelegate<ChatPersonalSystemMessageAlert, ItemChatPersonalSystemMessageAlertBinding>(
        { layoutInflater, root -> ItemChatPersonalSystemMessageAlertBinding.inflate(layoutInflater, root, false) }
    ) {
        // Runs on each bind, so a reused view gets the current item's text.
        bind {
            // Only a null message falls back to the fixed text; an empty string is shown as it is.
            binding.tvSystemMessage.text = item.message ?: "Напишите текст вашего обращения. В ближайшее время оператор возьмет его в обработку\nи ответит вам"
        }
    }
