/*
 * The closed set of actions a chosen row can report: editing a message in a chat, or copying text
 * with optional toast text.
 */
package com.melrovio.ru.features.chat.personal.dialog

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class ChatMessageAction : Parcelable {
    @Parcelize
    class EditMessage(
        val message: String,
        val messageId: String,
        val chatId: String,
    ) : ChatMessageAction()

    @Parcelize
    class CopyToClipboard(
        val message: String,
        val toast: String?
    ): ChatMessageAction()
}
