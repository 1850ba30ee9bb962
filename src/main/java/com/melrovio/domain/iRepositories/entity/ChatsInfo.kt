/*
 * Summarises chats as two message flags plus a list of ItemChatInfoModel entries.
 */
package com.melrovio.domain.iRepositories.entity

class ChatsInfo(
        val hasNewMessages: Boolean,
        val hasConsultantMessages: Boolean,
        val list: List<ItemChatInfoModel>
)
