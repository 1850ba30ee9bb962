/*
 * Message body in which subjectId and dialogId default to null, so Gson omits them unless they are
 * set.
 */
package com.melrovio.data.entity

import com.google.gson.annotations.SerializedName

class SendMessageRequest(
    val text: String,
    @SerializedName("consultant_subject_id") val subjectId: String? = null,
    @SerializedName("dialog_id") val dialogId: String? = null
)
