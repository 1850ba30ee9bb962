/*
 * Envelope with an integer result, an optional PayloadV3 and an optional error string.
 */
package com.melrovio.data.entity

import com.google.gson.annotations.SerializedName

class LoginByPhoneV3Response(
        @SerializedName("result") val result: Int,
        @SerializedName("payload") val payload: PayloadV3?,
        @SerializedName("error") val error: String?
)
