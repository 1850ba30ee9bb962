/*
 * Row model holding a consultation plus a separately supplied time string, rendered by the
 * regular-19 delegate.
 */
package com.melrovio.ru.features.chat.personal.adapter

import com.melrovio.domain.iRepositories.entity.ItemConsultationModel
import com.melrovio.ru.base.adapters.BaseRowHolder

class ChatPersonalRegular19Holder(
    val data: ItemConsultationModel,
    val time: String) : BaseRowHolder()
