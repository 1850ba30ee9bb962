/*
 * Row data for a chat list entry, with a toSelect callback that the row invokes when selected.
 */
package com.melrovio.ru.features.chat.list.adapter

import com.melrovio.ru.base.adapters.BaseRowHolder

class ChatListRegular2Holder(
    val userName: String,
    val message: String,
    val date: String,
    val urlAvatar: String,
    val isOnline: Boolean,
    val employeeId: Int,
    val toSelect: () -> Unit
) : BaseRowHolder()
