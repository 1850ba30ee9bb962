/*
 * Error body shape with a nullable result code and a nullable error message, visible only inside
 * this module.
 */
package com.melrovio.data.entity

import com.google.gson.annotations.SerializedName

internal class AuthV3ErrorResponse (
    @SerializedName("result") val result: Int?,
    @SerializedName("error") val error: String?
)
