/*
 * Push token body in which deviceType is sent under the device_type key.
 */
package com.melrovio.data.entity

import com.google.gson.annotations.SerializedName

class SetPushTokenRequest(
    val value: String,
    @SerializedName("device_type") val deviceType: String,
    val type: String

)
