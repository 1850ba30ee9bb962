/*
 * Request to remove a push token, identified only by device_type and type, with no token value in
 * the body.
 */
package com.melrovio.data.entity

import com.google.gson.annotations.SerializedName

class DeletePushTokenRequest(
    @SerializedName("device_type") val deviceType: String,
    val type: String
)
