/*
 * Unassigned-message body; test defaults to false, while subcategoryId and dialogId default to
 * null and are then left out of the JSON.
 */
package com.melrovio.data.entity

import com.google.gson.annotations.SerializedName

class SendUnassignedMessageRequest(

    val text: String,

    val test: Boolean = false,

    @SerializedName("subcategory_id") val subcategoryId: String? = null,

    @SerializedName("dialog_id") val dialogId: String? = null

)
