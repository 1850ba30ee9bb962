/*
 * Gson response holding a token plus the till_next_request and code_length integers, renamed to
 * camelCase.
 */
package com.melrovio.data.entity

import com.google.gson.annotations.SerializedName

class LoginByPhoneResponse(val token: String
                           , @SerializedName("till_next_request")
                           val tillNextRequest: Int
                           , @SerializedName("code_length")
                           val codeLength: Int
)
