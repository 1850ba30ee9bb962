/*
 * Adapter row model carrying one CustomMessage for the chat message list.
 */
package com.melrovio.ru.features.call.start.adapter

import com.melrovio.domain.iRepositories.entity.CustomMessage
import com.melrovio.ru.base.adapters.BaseRowHolder

class ChatRegular1Holder(
    val data: CustomMessage
) : BaseRowHolder()
