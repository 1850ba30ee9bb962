package com.melrovio.domain.iRepositories.entity

/**
 * A call chat message with the name of its sender.
 */
class CustomMessage(
        val userName: String,
        val message: String
)
