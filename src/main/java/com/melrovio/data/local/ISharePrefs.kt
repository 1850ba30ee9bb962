/*
 * Declares a reactive key-value store over two SharedPreferences handles, where every read and
 * write returns an Observable. Each operation takes either a Keys constant or a raw string key,
 * and edit() hands out a chainable IEditor whose edits end in commit().
 */
package com.melrovio.data.local

import android.content.SharedPreferences

import io.reactivex.Observable

interface ISharePrefs {

    val instance: SharedPreferences
    val encryptedInstance: SharedPreferences
    fun contains(key: Keys): Observable<Boolean>
    fun contains(key: String): Observable<Boolean>

    fun getLong(key: Keys): Observable<Long>
    fun getInt(key: Keys): Observable<Int>
    fun getBoolean(key: Keys, defaultValue: Boolean = false): Observable<Boolean>
    fun getString(key: Keys): Observable<String>
    fun getString(key: String): Observable<String>

    fun commitNonBlocking(transaction: Observable<Boolean>) : Observable<Boolean>

    fun putInt(key: Keys, value: Int): Observable<Boolean>
    fun putLong(key: Keys, value: Long): Observable<Boolean>
    fun putBoolean(key: Keys, value: Boolean): Observable<Boolean>

    fun putString(key: Keys, value: String): Observable<Boolean>
    fun putString(key: String, value: String): Observable<Boolean>

    fun removeKey(key: Keys): Observable<Boolean>
    fun removeKey(key: String): Observable<Boolean>

    /**
     * Returns a nullable editor, so callers must handle null before chaining putString or
     * removeKey.
     */
    fun edit(): IEditor?

    interface IEditor {

        fun putString(key: Keys, value: String): IEditor
        fun removeKey(key: Keys): IEditor

        fun commit(): Observable<Boolean>
    }

    /**
     * Constant names and internalName differ for several entries. For example,
     * TIME_LAST_SHOW_FEEDBACK carries "TIME_LAST_CHECK_FEEDBACK", so editing an internalName
     * changes the string the key carries, not just a label.
     */
    enum class Keys(val internalName: String) {
        WB_TOKEN("WB_TOKEN"),
        WBX_REFRESH("wb_refresh_token"),
        WBX_VALIDATION_KEY("wb_validation_key"),
        PUSH_TOKEN("PUSH_TOKEN"),
        TIME_LAST_SHOW_FEEDBACK("TIME_LAST_CHECK_FEEDBACK"),
        MANUALLY_GENERATED_DEVICE_ID("manually_generated_device_id"),
        DEVICE_ID_MANUALLY_GENERATED("device_id_retrieve_method")
    }
}
