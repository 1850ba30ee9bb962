/*
 * Defines a fixed set of boolean debug options and lets callers read, toggle and write them, and
 * also supplies constant server endpoints. Each option carries a preference key, a description, a
 * restart-required marker and a default value. Writes go to shared preferences under the option's
 * internalName. Reads come from getFlag, which returns the option's defValue. Because toggleFlag
 * is built on getFlag, a toggle stores the negation of the default. The endpoint getters return
 * constant strings and do not consult any option.
 */
package com.melrovio.ru.utils

import androidx.core.content.edit
import com.melrovio.data.local.ISharePrefs

class DebugMenuManager(private val sharePrefs: ISharePrefs) {

    /**
     * In every entry the internalName matches the constant's own name, and setFlag uses it as the
     * preference key. No code here reads restartRequired; it only describes the option.
     */
    enum class DebugOptions(
        val internalName: String,
        val description: String,
        val restartRequired: Boolean,
        val defValue: Boolean,
    ) {
        USE_STAGED_BASE_URL(
            "USE_STAGED_BASE_URL",
            "Use Stage URL for every internet requests",
            restartRequired = true,
            defValue = false
        ),
        END_OF_LIFE(
            "END_OF_LIFE",
            "Show End Of Life fragment when user logged in",
            restartRequired = false,
            defValue = true
        ),
        ENABLE_ANIMATION(
            "ENABLE_ANIMATION",
            "Enable animation when navigate inside on bottom tab between screens. In other words, enable animation when fragment replaced only in navGraph",
            restartRequired = false,
            defValue = true
        ),
        ENABLE_CALL_FEATURE(
            "ENABLE_CALL_FEATURE",
            "BROKEN (dependency cleared). Enable call feature. Removed by default since 3.8.2",
            restartRequired = false,
            defValue = false
        ),
        ALWAYS_SHOW_WELCOME_DIALOG(
            "ALWAYS_SHOW_WELCOME_DIALOG",
            "Show welcome dialog each time when you open main screen",
            restartRequired = false,
            defValue = false
        ),
        SHOW_INDEX_NUMBER_CHAT_LIST(
            "SHOW_INDEX_NUMBER_CHAT_LIST",
            "Show index for each element in chat list. Compare limit=200 and paginated source",
            restartRequired = false,
            defValue = false
        ),
        ENABLE_CHAT_LIST_SORT(
            "ENABLE_CHAT_LIST_SORT",
            "Sort all chats by lastMessage::date. Affected both lists for SHOW_INDEX_NUMBER_CHAT_LIST flag",
            restartRequired = false,
            defValue = false
        ),

        UPDATE_CHAT_LIST_WHEN_TAB_CHANGED(
            "UPDATE_CHAT_LIST_WHEN_TAB_CHANGED",
            "Update chat list when tab selected",
            restartRequired = false,
            defValue = false
        ),

        ENABLE_TIME_RESTRICTION_REVIEW_REQUEST(
            "ENABLE_TIME_RESTRICTION_REVIEW_REQUEST",
            "By default, review request appears only once per few days. You can disable it restriction and request review every application start",
            restartRequired = false,
            defValue = true
        ),
        USE_OLD_STYLE_FEEDBACK_REQUEST(
            "USE_OLD_STYLE_FEEDBACK_REQUEST",
            "After 3.5.2 version feedback request removed. You can send feedback directly from dialog list",
            restartRequired = false,
            defValue = false
        ),
        ENABLE_OPERATOR_LIST(
            "ENABLE_OPERATOR_LIST",
            "Enable manual operator selection from the list of available operators. Since 3.6.2, the list of operators has been replaced by auto-distribution of unassigned dialog",
            restartRequired = false,
            defValue = false
        ),
        ONLY_ONE_OPEN_DIALOG_MESSAGE(
            "ONLY_ONE_OPEN_DIALOG_MESSAGE",
            "Disable algorithm for determination when dialog is opened. Just add this system message once",
            restartRequired = false,
            defValue = true
        ),
        STOP_SPAM_INCOMING_CALL(
            "STOP_SPAM_INCOMING_CALL",
            "Disable incoming call request timer. This will make logs cleaner but incoming call can't be received",
            restartRequired = false,
            defValue = true
        ),
        STOP_SPAM_RT_STATUS(
            "STOP_SPAM_RT_STATUS",
            "Disable RT status for consultant only (simple user have disabled RT status by default). Not sure about the purpose, be careful. However this will make logs cleaner",
            restartRequired = false,
            defValue = true
        )
    }

    /**
     * Reads no stored value, so the result is fixed for each option; for example, END_OF_LIFE
     * always yields true and USE_STAGED_BASE_URL yields false.
     */
    fun getFlag(option: DebugOptions): Boolean {
        return option.defValue
    }

    /**
     * The stored value is derived from getFlag, so for ENABLE_ANIMATION (defValue true) each call
     * writes false, and repeated calls keep writing false rather than alternating.
     */
    fun toggleFlag(option: DebugOptions) {
        setFlag(option, !getFlag(option))
    }

    /**
     * The core-ktx edit block calls apply() by default, so the value is queued to disk
     * asynchronously and the method returns before the write completes.
     */
    fun setFlag(option: DebugOptions, value: Boolean) {
        sharePrefs.instance.edit {
            putBoolean(option.internalName, value)
        }
    }

    /**
     * Returns the same string whatever USE_STAGED_BASE_URL holds.
     */
    fun getBaseUrl(): String {
        return "https://consultations-app.example/"
    }

    fun getAuthUrl(): String {
        return "https://auth-consultations.example"
    }

    fun getBaseSocketChatUrl(): String {
        return "wss://consultations-app.example/chats/wss"
    }
}
