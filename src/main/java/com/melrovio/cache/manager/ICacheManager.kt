/*
 * Declares a typed key-value cache whose lookups can drop entries older than a validity period.
 */
package com.melrovio.cache.manager

interface ICacheManager<K, V> {
    fun <T : V> getValue(key: K, clazz: Class<T>): T?
    fun <T : V> getValue(key: K, clazz: Class<T>, validPeriod: Long): T?
    fun put(key: K, value: V)
    fun clear(key: K)
    fun clearAll()

    companion object {
        const val ZERO_PERIOD_VALID_CACHE = 0L
        // Any negative period skips the age check.
        const val INFINITE_PERIOD_VALID_CACHE = -1L
    }
}
