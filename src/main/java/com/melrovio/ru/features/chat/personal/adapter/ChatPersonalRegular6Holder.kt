/*
 * Row model holding a consultation, a preformatted time string and two no-argument callbacks,
 * toAccept and toReject, for the personal chat adapter's list.
 */
package com.melrovio.ru.features.chat.personal.adapter

import com.melrovio.domain.iRepositories.entity.ItemConsultationModel
import com.melrovio.ru.base.adapters.BaseRowHolder

class ChatPersonalRegular6Holder(
    val data: ItemConsultationModel,
    val time: String,
    val toAccept: () -> Unit,
    val toReject: () -> Unit
) : BaseRowHolder()
