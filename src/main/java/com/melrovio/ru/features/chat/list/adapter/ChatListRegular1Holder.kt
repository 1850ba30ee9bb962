/*
 * Chat-list row data with a required date, and no unread flag, chat state or subcategory.
 */
package com.melrovio.ru.features.chat.list.adapter

import com.melrovio.ru.base.adapters.BaseRowHolder

class ChatListRegular1Holder(
    val userName: String,
    val message: String,
    val date: String,
    val urlAvatar: String,
    val isOnline: Boolean,
    val employeeId: Int,
    val toSelect: () -> Unit
) : BaseRowHolder()
