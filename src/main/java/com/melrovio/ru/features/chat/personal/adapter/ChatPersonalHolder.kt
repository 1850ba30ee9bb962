/*
 * Row model for one chat message, holding its text and its time as plain strings.
 */
package com.melrovio.ru.features.chat.personal.adapter

import com.melrovio.ru.base.adapters.BaseRowHolder

class ChatPersonalHolder(
        val message: String,
        val time: String
) : BaseRowHolder()
