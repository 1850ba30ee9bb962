/*
 * Holds one chat message: its ids, send time, read state, message type, WBP ids and optional
 * attached file or consultation request. Every field is fixed at construction, and fileId defaults
 * when omitted.
 */
package com.melrovio.domain.iRepositories.entity

import java.util.Date

class ItemMessageModel(
    val id: String,
    val chatId: String,
    val dialogId: String,
    val dt: Date,
    val state: MessageState,
    val text: String,
    val type: MessageType,
    val wbpId: Int,
    val currentWbpId: Int,
    val fileId: String = "",
    val itemFile: ItemFile?,
    val consultationRequest: ItemConsultationModel?
) {
    override fun toString(): String {
        // Prints every field as name = value separated by semicolons, so nested itemFile and
        // consultationRequest appear through their own toString.
        return "id = $id; chatId = $chatId; dialogId = $dialogId; dt = $dt; state = $state; " +
                "text = $text; type = $type; wbpId = $wbpId; currentWbpId = $currentWbpId; " +
                "fileId = $fileId; itemFile = $itemFile; consultationRequest = $consultationRequest"
    }
}
