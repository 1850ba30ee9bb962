/*
 * Holds the text of one system alert row in the chat list.
 */
package com.melrovio.ru.features.chat.personal.adapter

import com.melrovio.ru.base.adapters.BaseRowHolder

/**
 * A null message makes the delegate show its built-in default text.
 */
class ChatPersonalSystemMessageAlert(
    val message: String? = null,
): BaseRowHolder()
