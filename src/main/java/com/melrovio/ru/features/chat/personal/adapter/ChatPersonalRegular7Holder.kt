/*
 * Row item holding a consultation and its display time, with no accept or reject callbacks.
 */
package com.melrovio.ru.features.chat.personal.adapter

import com.melrovio.domain.iRepositories.entity.ItemConsultationModel
import com.melrovio.ru.base.adapters.BaseRowHolder

public class ChatPersonalRegular7Holder(
    val data : ItemConsultationModel,
    val time: String
) : BaseRowHolder()
