package com.melrovio.cache.manager

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentMap

/**
 * Thread-safe in-memory cache; entries never expire on their own, age is checked only when read.
 */
class MemoryCacheManager<K, V> : ICacheManager<K, V> {
    private val mMapValue: ConcurrentMap<K, CacheValueWrapper<V>> = ConcurrentHashMap()
    fun getCurrentTime(): Long {
        return System.currentTimeMillis()
    }

    /**
     * Get Value With Key.Live for ever in memory cache
     *
     * @param key   key
     * @param clazz class
     * @param <T>   value
     * @return Value, if it  not in cache return null
     */
    override fun <T : V> getValue(key: K, clazz: Class<T>): T? {
        return getValue(key, clazz, ICacheManager.INFINITE_PERIOD_VALID_CACHE)
    }

    /**
     * Get Value With Key.
     *
     * @param key         key
     * @param clazz       class
     * @param validPeriod time for valid cached value
     * @param <T>         value
     * @return Value, if it not in cache or or time has expired return null
     */
    override fun <T : V> getValue(key: K, clazz: Class<T>, validPeriod: Long): T? {
        // A missing key and an expired entry both return null.
        val wrapper: CacheValueWrapper<V>? = mMapValue[key]
        val value = if (wrapper != null) {
            // Any negative period, not only INFINITE_PERIOD_VALID_CACHE, skips the age check.
            if (validPeriod < 0) {
                wrapper.cacheValue
            } else {
                //checking time for valid data in cache
                val expireDate = wrapper.cacheCreationDate + validPeriod
                // A negative sum means creation date plus period overflowed, so the entry is kept
                // as valid. Example: created at 1000 with period 500 expires once the clock
                // reaches 1500; a period of zero expires at once.
                if (expireDate >= 0 && expireDate <= getCurrentTime()) {
                    //value expired
                    null
                } else {
                    wrapper.cacheValue
                }
            }
        } else {
            //value has not in cache
            null
        }
        return if (value != null) {
            // Throws ClassCastException if the stored value is not of clazz.
            clazz.cast(value)
        } else {
            //return null in other situation
            null
        }
    }

    /**
     * Put value to cache
     *
     * @param key   key
     * @param value Value
     */
    override fun put(key: K, value: V) {
        // Overwrites any previous entry and restarts its age.
        mMapValue[key] = CacheValueWrapper(getCurrentTime(), value)
    }

    /**
     * Remove value from cache with key
     *
     * @param key key
     */
    override fun clear(key: K) {
        mMapValue.remove(key)
    }

    /**
     * Clear all cache in memory
     */
    override fun clearAll() {
        mMapValue.clear()
    }

    private class CacheValueWrapper<T> internal constructor(
        val cacheCreationDate: Long,
        val cacheValue: T
    )
}
