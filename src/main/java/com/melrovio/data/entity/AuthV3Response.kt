/*
 * Response wrapper with a non-null integer result, which Gson leaves at 0 when the key is missing.
 * The payload and error string beside it are both nullable.
 */
package com.melrovio.data.entity

import com.google.gson.annotations.SerializedName

class AuthV3Response (
    @SerializedName("result") val result: Int,
    @SerializedName("payload") val payload: AuthV3Payload?,
    @SerializedName("error") val error: String?
)
