/*
 * Chat user info; the name, family_name and father_name keys map to firstName, lastName and
 * middleName, and the last two default to empty strings.
 */
package com.melrovio.data.entity

import com.google.gson.annotations.SerializedName

class UserInfoChatResponse(
    @SerializedName("wbp_id") val wbpId: Int,
    @SerializedName("name") val firstName: String,
    @SerializedName("family_name") val lastName: String = "",
    @SerializedName("father_name") val middleName: String = "",
    val state: Int,
    @SerializedName("chat_state") val chatState: String

)
