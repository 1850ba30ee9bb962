/*
 * Outgoing message text. test defaults to false, and subjectId and dialogId default to null.
 */
package com.melrovio.domain.iRepositories.entity

class SendMessageModel(
    val text: String,
    val test: Boolean = false,
    val subjectId: String? = null,
    val dialogId: String? = null
)
