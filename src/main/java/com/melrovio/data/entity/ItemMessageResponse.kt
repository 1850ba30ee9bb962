/*
 * Gson model for one chat message from the server. @SerializedName maps snake_case keys such as
 * chat_id and wbp_id onto camelCase properties.
 */
package com.melrovio.data.entity

import com.google.gson.annotations.SerializedName

/**
 * fileId and file are var, so they can be reassigned after parsing. file and consultationRequest
 * are nullable.
 */
class ItemMessageResponse(
        val id: String
        , @SerializedName("chat_id")
        val chatId: String
        , @SerializedName("dialog_id")
        val dialogId: String
        , val dt: String
        , val state: String
        , val text: String
        , val type: String
        , @SerializedName("wbp_id")
        val wbpId: Int
        , @SerializedName("current_wbp_id")
        val currentWbpId: Int
        , @SerializedName("file_id")
        var fileId: String = ""
        , @SerializedName("file")
        var file: ItemFile?
        , @SerializedName("consultation_request")
        val consultationRequest: ItemConsultation?)
