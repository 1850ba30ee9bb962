/*
 * Maps string values to deep-link kinds, returning null for null or unknown strings.
 */
package com.melrovio.ru.features.main.entity

enum class TypeDeepLink(val value: String) {
    PROFILE("profile"),
    CLOSED_DIALOGS("private_dialogs"),
    NEW_MESSAGE_IN_DIALOG("private_dialog");

    companion object {
        fun fromValue(value: String?): TypeDeepLink? {
            if (value == null) return null
            // Exact, case-sensitive match: "Profile" yields null.
            return values().firstOrNull { it.value == value }
        }
    }
}
