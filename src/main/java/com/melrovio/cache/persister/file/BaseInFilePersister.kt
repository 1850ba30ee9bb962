/*
 * Stores cache entries as one serialized file per key under a per-subclass directory, handing all
 * disk work to FileManager. Keys become file names by passing key.toString() to the supplied
 * CacheFileNameEncryptor, so keys with equal string forms share a file. An entry's age is its
 * file's last-modified time, which loadDataFromCache hands to isValid and getCreationDateInCache
 * returns.
 */
package com.melrovio.cache.persister.file

import android.content.Context
import android.util.Log

import com.melrovio.cache.persister.ObjectPersister

import java.io.File
import java.io.Serializable

abstract class BaseInFilePersister<T> internal constructor(
    context: Context,
    clazz: Class<T>,
    dir: String,
    private val nameConverter: CacheFileNameEncryptor
) : ObjectPersister<T>(null, clazz) {

    /**
     * This is built while the base class is being constructed, so getPersisterDirName runs before
     * any subclass fields are set and must not read them.
     */
    private val fileManager: FileManager<T> = FileManager(context, getFullDir(dir))

    override fun canHandleClass(clazz: Class<*>): Boolean {
        return try {
            clazz.asSubclass(Serializable::class.java)
            true
        } catch (e: ClassCastException) {
            Log.d("canHandleClass ", "false")
            false
        }
    }

    override fun loadDataFromCache(key: Any, maxTimeInCacheBeforeExpiry: Long): T? {
        val fileName = getFileNameByKey(key)
        val cacheItem = fileManager.readDataFromFile(fileName)
        return if (cacheItem != null && isValid(maxTimeInCacheBeforeExpiry, cacheItem.creationDate)) {
            cacheItem.data
        } else {
            null
        }
    }

    override fun saveDataToCache(key: Any, value: T) {
        // Only the payload is written; its age comes from the file timestamp.
        fileManager.writeDataToFile(getFileNameByKey(key), value)
    }

    override fun removeDataFromCache(key: Any): Boolean {
        return fileManager.cleanFile(getFileNameByKey(key))
    }

    override fun saveDataToCacheAndReturnData(key: Any, data: T): T {
        fileManager.writeDataToFile(getFileNameByKey(key), data)
        return data
    }

    override fun getCreationDateInCache(key: Any): Long {
        // Returns -1 when the file is missing, cannot be read or holds null.
        return fileManager.readDataFromFile(getFileNameByKey(key))?.creationDate ?: -1
    }

    override fun removeAllDataFromCache() {
        fileManager.cleanAllCacheDir()
    }

    private fun getFullDir(dir: String): String {
        // For dir "images" and a persister name "Serializable" this gives "images/Serializable",
        // which FileManager then places under the app's cache directory.
        return String.format("%s%s%s", dir, File.separator, getPersisterDirName())
    }

    private fun getFileNameByKey(key: Any): String {
        return nameConverter.encrypt(key.toString())
    }

    protected abstract fun getPersisterDirName(): String
}
