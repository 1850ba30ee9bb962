/*
 * Lets the paging source report whether the chat list is wholly empty.
 */
package com.melrovio.ru.features.chat.list.pagingSource

interface ChatListStateCallback {
    fun onChatListEmptyStateChanged(isEmpty: Boolean)
}
