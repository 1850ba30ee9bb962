/*
 * Turns a cache key's string form into its on-disk file name.
 */
package com.melrovio.cache.persister.file

interface CacheFileNameEncryptor {
    fun encrypt(name: String): String
}
