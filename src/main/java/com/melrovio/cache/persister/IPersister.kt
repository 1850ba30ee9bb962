/*
 * Declares storage for one value type with key-based save, age-limited load and removal.
 */
package com.melrovio.cache.persister

interface IPersister<T> {
    fun saveDataToCache(key: Any, value: T)
    fun loadDataFromCache(key: Any, maxTimeInCacheBeforeExpiry: Long): T?
    fun removeDataFromCache(key: Any): Boolean
    fun removeAllDataFromCache()
    fun canHandleClass(clazz: Class<*>): Boolean
}
