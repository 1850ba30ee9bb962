/*
 * Reads and writes one serialized object per file inside a subdirectory of the app's cache
 * directory, and deletes single files or the whole subdirectory. Every path goes through
 * getCacheDir, which creates the subdirectory when it is missing, so a directory removed by
 * cleanAllCacheDir comes back on the next access. Read and write errors are logged and swallowed,
 * so a failed write is silent and a failed read returns null.
 */
package com.melrovio.cache.persister.file

import android.content.Context
import android.util.Log

import com.melrovio.cache.manager.CacheItem

import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.ObjectInput
import java.io.ObjectInputStream
import java.io.ObjectOutput
import java.io.ObjectOutputStream

internal class FileManager<T>(private val mContext: Context, private val mDir: String) {

    fun writeDataToFile(name: String, data: T?) {
        val file = getFile(name)
        try {
            val output = createOutputStream(file)
            // The stream is closed after the write.
            try {
                output.writeObject(data)
            } finally {
                output.close()
            }
        } catch (e: IOException) {
            Log.d(TAG, e.message, e)
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun readDataFromFile(name: String): CacheItem<T>? {
        val file = getFile(name)
        var data: T? = null
        try {
            val input = createInputStream(file)
            try {
                data = (input.readObject() as? T?)
            } finally {
                input.close()
            }
        } catch (e: IOException) {
            Log.d(TAG, e.message, e)
        }
        catch (e: ClassNotFoundException) {
            Log.d(TAG, e.message, e)
        }
        // A missing file, a read error or a stored null all give null; otherwise the file's
        // last-modified time becomes the item's creation date.
        return data?.let { CacheItem(file.lastModified(), it) }
    }

    fun getAllCachedFileData(): List<T> {
        val dir = getCacheDir(mDir)
        val data = mutableListOf<T>()
        val files: Array<File>?
        if (dir != null && dir.isDirectory) {
            files = dir.listFiles()
            files?.forEach { file ->
                run {
                    // Files that cannot be read are skipped, so the list can be shorter than the
                    // directory listing.
                    readDataFromFile(file.name)?.let { data.add(it.data) }
                }
            }
        }
        return data
    }

    fun getAllCachedFileNames(): List<Any> {
        val dir = getCacheDir(mDir)
        val data = mutableListOf<Any>()
        val files: Array<File>?
        if (dir != null && dir.isDirectory) {
            files = dir.listFiles()
            files!!.forEach { file ->
                run {
                    // These are the encoded names on disk, not the original keys.
                    data.add(file.name)
                }
            }
        }
        return data
    }

    fun cleanFile(fileName: String): Boolean = cleanFile(getFile(fileName))
    fun cleanAllCacheDir(): Boolean = cleanDirByName(mDir)

    private fun cleanDirByName(dirName: String?): Boolean {
        val cacheDir: File? = getCacheDir(dirName)
        // Gives false only when the directory cannot be created; because getCacheDir first creates
        // a missing directory, clearing an absent one still returns true.
        return cacheDir != null && cleanFile(cacheDir)
    }

    fun createOutputStream(file: File?): ObjectOutput = ObjectOutputStream(FileOutputStream(file))

    fun createInputStream(file: File?): ObjectInput = ObjectInputStream(BufferedInputStream(FileInputStream(file)))

    private fun cleanFile(file: File): Boolean {
        // Directory contents are deleted recursively before the directory itself
        val isFileOrUnlistableDir = !file.isDirectory || file.listFiles() == null
        if (isFileOrUnlistableDir) {
            return file.delete()
        } else {
            file.listFiles()?.forEach {
                cleanFile(it)
            }
            // Results from deleting the children are ignored; the return value reflects only this
            // delete, which fails if any child is left.
            return file.delete()
        }
    }

    private fun getFile(name: String) = File(getCacheDir(mDir), name)

    private fun getCacheDir(folderName: String?): File? {
        // With cacheDir ".../cache" and folderName "images/Serializable", this resolves to
        // ".../cache/images/Serializable".
        val dir = File(mContext.cacheDir.path + File.separator + folderName)
        if (!dir.exists() && !dir.mkdirs()) {
            Log.d(TAG, "Unable to create external cache directory")
            return null
        }
        return dir
    }

    companion object {
        private const val TAG = "FileManager"
    }
}
