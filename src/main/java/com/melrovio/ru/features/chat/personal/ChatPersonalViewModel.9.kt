package com.melrovio.ru.features.chat.personal

import com.melrovio.domain.iRepositories.entity.ItemMessageModel
import com.melrovio.ru.base.BaseViewModel

class ChatPersonalViewModel : BaseViewModel() {

    /**
     * Kept mutable so the list can be replaced wholesale.
     */
    private var messages = ArrayList<ItemMessageModel>()
    private var message = ""

    // Sealed type holder class for different message types
    sealed class TypeHolder(val id: String) {
        /**
         * Uses an empty id because an alert carries no message id, so every alert shares the same
         * key.
         */
        class SystemMessageAlert(val text: String) : TypeHolder("")
        /**
         * The holder's id is taken from messageId, so two files from one message would share an
         * id.
         */
        class RegularFile(
            val name: String,
            val messageId: String,
            val message: String,
            val time: String,
            val fileId: String,
            val fileUrl: String,
            val isMine: Boolean,
            val type: String,
        ) : TypeHolder(messageId)
    }

    // Messages of a single day, keyed by day, month and year indices
    private data class DataMessagesByDate(
        var messages: List<ItemMessageModel>,
        val indexDay: Int,
        val indexMonth: Int,
        val indexYear: Int,
    )

}
