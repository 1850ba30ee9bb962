/*
 * Names four cache modes, from both caches off to both caches on.
 */
package com.melrovio.ru.utils

enum class CacheStrategy {
    DISABLE_ALL,
    DISABLE_DISK_CACHE, DISABLE_MEMORY_CACHE,
    ENABLE_ALL
}
