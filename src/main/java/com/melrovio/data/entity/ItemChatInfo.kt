/*
 * Describes one chat from JSON: its id, participants, a new-messages flag, two numeric ids, and
 * the last text message, which may be null.
 */
package com.melrovio.data.entity

import com.google.gson.annotations.SerializedName

class ItemChatInfo (val id: String,
                    val users: List<UserInfoChatResponse>,
                    @SerializedName("has_new_messages") val hasNewMessages: Boolean,
                    @SerializedName("last_text_msg") val lastTextMsg: ItemMessageResponse?,
                    @SerializedName("current_wbp_id") val currentWbpId: Int,
                    @SerializedName("employee_id") val employeeId: Int)
