/*
 * Unread dialog counts for the active, await and closed groups; each defaults to zero and is
 * declared var, so it can be changed after parsing.
 */
package com.melrovio.data.entity

import com.google.gson.annotations.SerializedName

class UnreadDialogsResponse(
	@SerializedName("active_unread_dialogs") var activeUnreadDialogs: Int = 0,

	@SerializedName("await_unread_dialogs") var awaitUnreadDialogs: Int = 0,

	@SerializedName("closed_unread_dialogs") var closedUnreadDialogs: Int = 0
)
