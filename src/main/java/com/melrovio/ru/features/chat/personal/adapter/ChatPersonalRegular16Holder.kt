/*
 * Row item holding a consultation and a preformatted time string, both read by the bind block of
 * adapterChatPersonalRegular16Delegate.
 */
package com.melrovio.ru.features.chat.personal.adapter

import com.melrovio.domain.iRepositories.entity.ItemConsultationModel
import com.melrovio.ru.base.adapters.BaseRowHolder

class ChatPersonalRegular16Holder(
    val data: ItemConsultationModel,
    val time: String,
):
    BaseRowHolder()
