package com.melrovio.cache.persister

import android.app.Application

abstract class ObjectPersister<T> protected constructor(
    application: Application?,
    handledClass: Class<T>
) : IPersister<T> {
    val application: Application?
    private val handledClass: Class<T>
    override fun canHandleClass(clazz: Class<*>): Boolean = clazz == handledClass

    /**
     * Save data and return back to caller
     *
     * @param key  key
     * @param data data
     * @return data
     */
    abstract fun saveDataToCacheAndReturnData(key: Any, data: T): T

    /**
     * Get a date of the creation of the record
     *
     * @param key key
     * @return Date of modification/creation of the record
     */
    abstract fun getCreationDateInCache(key: Any): Long

    /**
     * Evaluate if the object is still valid in the cache or not
     *
     * @param maxTimeInCacheBeforeExpiry Time before it expires
     * @param cacheCreationDate          date the object was cached/created
     * @return True if still valid, false otherwise
     */
    protected fun isValid(maxTimeInCacheBeforeExpiry: Long, cacheCreationDate: Long): Boolean {
        // Zero means no age limit, so any stored data is valid.
        val isTimeRestrictionEnabled = maxTimeInCacheBeforeExpiry != 0L
        val timeInCache = System.currentTimeMillis() - cacheCreationDate
        // Valid through the exact limit. Example: created at 1000 with limit 500 stays valid until
        // 1500 inclusive. A negative limit makes every entry invalid.
        val isValid: Boolean = timeInCache <= maxTimeInCacheBeforeExpiry
        return !isTimeRestrictionEnabled || isValid
    }

    init {
        this.application = application
        this.handledClass = handledClass
    }
}
