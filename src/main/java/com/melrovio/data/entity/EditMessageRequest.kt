/*
 * Request to change the text of an existing message.
 */
package com.melrovio.data.entity

import com.google.gson.annotations.SerializedName

/**
 * messageId and messageText are sent under the keys id and text, next to chat_id.
 */
class EditMessageRequest(
    @SerializedName("chat_id") val chatId: String,
    @SerializedName("id") val messageId: String,
    @SerializedName("text") val messageText: String
)
