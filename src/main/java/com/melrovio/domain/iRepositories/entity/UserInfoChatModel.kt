package com.melrovio.domain.iRepositories.entity

/**
 * A chat participant with the user's type and the chat ban state.
 */
class UserInfoChatModel(
        val wbpId: Int,
        val firstName: String,
        val lastName: String,
        val secondName: String,
        val state: UserType,
        val chatState: ChatState
)
