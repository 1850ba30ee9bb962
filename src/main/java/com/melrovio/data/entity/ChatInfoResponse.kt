/*
 * Chat snapshot with its id, participants, messages read from the msgs key, and the linked
 * consultant subject id.
 */
package com.melrovio.data.entity

import com.google.gson.annotations.SerializedName

class ChatInfoResponse (
    val id: String,
    val users: List<UserInfoChatResponse>,
    @SerializedName("msgs") val messages: List<ItemMessageResponse>,
    @SerializedName("consultant_subject_id") val consultantSubjectId: String
)
