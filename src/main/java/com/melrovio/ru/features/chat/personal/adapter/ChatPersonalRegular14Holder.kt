/*
 * Row model pairing one consultation with a ready-made time string for the personal chat list.
 */
package com.melrovio.ru.features.chat.personal.adapter

import com.melrovio.domain.iRepositories.entity.ItemConsultationModel
import com.melrovio.ru.base.adapters.BaseRowHolder

class ChatPersonalRegular14Holder(val data: ItemConsultationModel, val time: String) : BaseRowHolder()
