/*
 * Optional auth_method, ttl and sticker fields carried inside LoginByPhoneV3Response.
 */
package com.melrovio.data.entity

import com.google.gson.annotations.SerializedName

class PayloadV3(
        @SerializedName("auth_method") val authMethod: String?,
        @SerializedName("ttl") val ttl: Int?,
        @SerializedName("sticker") val sticker: String?)
