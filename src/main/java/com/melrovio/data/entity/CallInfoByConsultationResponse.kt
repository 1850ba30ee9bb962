/*
 * Connection details for joining a consultation call: provider, user id, app id, channel and role,
 * plus separate video and chat tokens. Only callId is nullable.
 */
package com.melrovio.data.entity

import com.google.gson.annotations.SerializedName

class CallInfoByConsultationResponse(
    val provider: String,
    val uid: String,
    @SerializedName("app_id") val appId: String,
    @SerializedName("channel_name") val channelName: String,
    val token: String, // video token
    @SerializedName("call_id") val callId: String?,
    val role: String,
    @SerializedName("rtm_token") val rtmToken: String // chat token
)
