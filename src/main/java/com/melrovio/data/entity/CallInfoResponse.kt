/*
 * Call connection details with video and chat tokens, an ownership flag and an integer user state.
 */
package com.melrovio.data.entity

import com.google.gson.annotations.SerializedName

/**
 * The chat token is exposed as tokenRtm, while its JSON key is rtm_token.
 */
class CallInfoResponse(
    val provider: String,
    val uid: String,
    @SerializedName("app_id") val appId: String,
    @SerializedName("channel_name") val channelName: String,
    val token: String, // video token
    @SerializedName("is_consultation_owner") val isConsultationOwner: Boolean,
    @SerializedName("user_state") val userState: Int,
    @SerializedName("rtm_token") val tokenRtm: String // token for chat server
)
