package com.melrovio.domain.iRepositories.entity

/**
 * New text for a message of a chat.
 */
class EditMessageModel(
        val chatId: String,
        val messageId: String,
        val textMessage: String
)
