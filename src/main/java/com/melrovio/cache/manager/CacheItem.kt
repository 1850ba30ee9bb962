/*
 * Pairs a value with its creation time, which defaults to the current milliseconds.
 */
package com.melrovio.cache.manager

data class CacheItem<T>(
    val creationDate: Long = System.currentTimeMillis(), val data: T
)
