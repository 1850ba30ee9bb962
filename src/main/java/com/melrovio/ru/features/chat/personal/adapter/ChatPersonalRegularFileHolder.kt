/*
 * Carries one file message row's text, time, file URL, cookie, ownership flag and selection
 * callback.
 */
package com.melrovio.ru.features.chat.personal.adapter

import com.melrovio.ru.base.adapters.BaseRowHolder

class ChatPersonalRegularFileHolder(
    val message: String,
    val time: String,
    val fileUrl: String,
    val cookie: String,
    val isMine: Boolean,
    val toSelect: () -> Unit
) : BaseRowHolder()
