/*
 * Holds the values shown for one chat-list row plus a selection callback, extending BaseRowHolder.
 */
package com.melrovio.ru.features.chat.list.adapter

import com.melrovio.domain.iRepositories.entity.ItemChatState
import com.melrovio.ru.base.adapters.BaseRowHolder

/**
 * Only date may be null, and chatState defaults to ACTIVE when a caller omits it.
 */
class ChatListHolder(
    val userName: String,
    val message: String,
    val date: String?,
    val hasNewMessages: Boolean,
    val urlAvatar: String,
    val isOnline: Boolean,
    val employeeId: Int,
    val chatState: ItemChatState = ItemChatState.ACTIVE,
    val subcategoryName: String,
    val toSelect: () -> Unit
) : BaseRowHolder()
