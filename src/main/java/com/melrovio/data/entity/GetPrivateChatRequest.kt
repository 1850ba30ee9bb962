/*
 * Request naming a dialog by dialog_id to fetch its private chat.
 */
package com.melrovio.data.entity

import com.google.gson.annotations.SerializedName

class GetPrivateChatRequest(
    @SerializedName("dialog_id") val dialogId: String
)
