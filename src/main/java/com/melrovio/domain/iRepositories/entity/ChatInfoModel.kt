/*
 * Bundles a chat id, its users, its messages and a consultantSubjectId string.
 */
package com.melrovio.domain.iRepositories.entity

class ChatInfoModel(
        val id: String,
        val users: List<UserInfoChatModel>,
        val messages: List<ItemMessageModel>,
        val consultantSubjectId: String
)
