package com.melrovio.data.entity

import com.google.gson.annotations.SerializedName

/**
 * Reply to the legacy code login; token is the access token.
 */
class LoginResponse(
    @SerializedName("token") val token: String
)
