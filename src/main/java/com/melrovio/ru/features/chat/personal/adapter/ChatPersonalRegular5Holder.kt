/*
 * Row model pairing a consultation entry with a time string for the personal chat list.
 */
package com.melrovio.ru.features.chat.personal.adapter

import com.melrovio.domain.iRepositories.entity.ItemConsultationModel
import com.melrovio.ru.base.adapters.BaseRowHolder

class ChatPersonalRegular5Holder(val data: ItemConsultationModel,
                                 val time: String
                                ): BaseRowHolder()
