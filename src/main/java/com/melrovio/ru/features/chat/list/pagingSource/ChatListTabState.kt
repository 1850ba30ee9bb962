/*
 * Holds one chat-list tab's state and the pager that loads its items.
 */
package com.melrovio.ru.features.chat.list.pagingSource

import androidx.paging.Pager
import com.melrovio.ru.features.chat.list.adapter.ChatListPagedHolder
import com.melrovio.ru.features.chat.list.entity.ChatListSelectedTab

/**
 * isEmpty starts true and searchQuery starts null until a caller supplies other values.
 */
data class ChatListTabState(
    val chatListState: ChatListSelectedTab,
    val isEmpty: Boolean = true,
    val searchQuery: String? = null,
    val pager: Pager<Int, ChatListPagedHolder>,
)
