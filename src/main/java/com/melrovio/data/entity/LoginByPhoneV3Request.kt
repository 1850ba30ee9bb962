/*
 * Request body with phone_number. If the caller leaves them out, captcha_code defaults to empty
 * and save_push to true.
 */
package com.melrovio.data.entity

import com.google.gson.annotations.SerializedName

class LoginByPhoneV3Request(
        @SerializedName("phone_number")
        val phoneNumber: String,
        @SerializedName("captcha_code")
        val captchaCode: String = "",
        @SerializedName("save_push")
        val savePush: Boolean = true
)
