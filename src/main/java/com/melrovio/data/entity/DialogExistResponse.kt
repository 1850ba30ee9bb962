/*
 * Response telling whether a dialog exists, read from the is_exist JSON boolean.
 */
package com.melrovio.data.entity

import com.google.gson.annotations.SerializedName

class DialogExistResponse(
    @SerializedName("is_exist") val isExist: Boolean
)
