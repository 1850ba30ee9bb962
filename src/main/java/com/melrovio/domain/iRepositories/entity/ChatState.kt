/*
 * Chat states NONE, ACTIVE and BANNED, each holding a string in its value property.
 */
package com.melrovio.domain.iRepositories.entity

enum class ChatState(val value: String) {
	NONE(""),
	ACTIVE("active"),
	BANNED("banned")
}
