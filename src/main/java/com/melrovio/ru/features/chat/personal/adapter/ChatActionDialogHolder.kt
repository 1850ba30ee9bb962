/*
 * Holds the data one action row needs, including the callback run when it is clicked.
 */
package com.melrovio.ru.features.chat.personal.adapter

import com.melrovio.ru.base.adapters.BaseRowHolder

class ChatActionDialogHolder(
        val icResource: Int,
        val title: String,
        val hasChevron: Boolean,
        val action: () -> Unit
) : BaseRowHolder()
