/*
 * Row model pairing a consultation item with a time string and a no-argument callback named toPay.
 */
package com.melrovio.ru.features.chat.personal.adapter

import com.melrovio.domain.iRepositories.entity.ItemConsultationModel
import com.melrovio.ru.base.adapters.BaseRowHolder

class ChatPersonalRegular10Holder(
        val data: ItemConsultationModel,
        val toPay: () -> Unit,
        val time: String
) : BaseRowHolder()
