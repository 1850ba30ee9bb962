/*
 * Maps each cache key string to a file name through getSHA1Hash.
 */
package com.melrovio.cache.persister.file

import com.melrovio.utils.getSHA1Hash

class SHAHashFileNameEncryptor : CacheFileNameEncryptor {
    override fun encrypt(name: String): String = name.getSHA1Hash()
}
