/*
 * A file persister for Serializable types whose entries live in a "Serializable" subdirectory of
 * the given dir; it accepts a class only when asSubclass to Serializable succeeds.
 */
package com.melrovio.cache.persister.file

import android.content.Context
import android.util.Log

import java.io.Serializable

class InFileSerializablePersister<T : Serializable>(
    context: Context,
    clazz: Class<T>,
    dir: String,
    nameConverter: CacheFileNameEncryptor
) : BaseInFilePersister<T>(context, clazz, dir, nameConverter) {

    override fun canHandleClass(clazz: Class<*>): Boolean {
        return try {
            clazz.asSubclass(Serializable::class.java)
            true
        } catch (e: ClassCastException) {
            Log.d("canHandleClass ", "false")
            false
        }
    }

    override fun getPersisterDirName() = "Serializable"
}
