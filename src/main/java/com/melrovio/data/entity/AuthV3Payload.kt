/*
 * Payload holding the access token, which is nullable, so a missing access_token key maps to null.
 */
package com.melrovio.data.entity

import com.google.gson.annotations.SerializedName

class AuthV3Payload (
    @SerializedName("access_token") val accessToken: String?
)
