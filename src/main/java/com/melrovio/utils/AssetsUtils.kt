package com.melrovio.utils

import android.content.Context
import com.google.gson.Gson

class AssetsUtils(private val context: Context,
                           private val gson: Gson): IAssetsUtils {

    /**
     * Reads the asset file and parses its JSON content into an instance of [clazz].
     *
     * @return instance parsed from the asset file
     */
    override fun <CLASS> parseFromAssets(fileName: File, clazz: Class<CLASS>): CLASS {
        try {
            context.assets.open(fileName.value).use { inputStream ->
                val size = inputStream.available()
                val buffer = ByteArray(size)
                inputStream.read(buffer)
                val text = String(buffer, Charsets.UTF_8)

                return gson.fromJson(text, clazz)
            }
        }catch (exc: Exception){
            // Any open, read or parse error is rethrown unchecked with the cause attached.
            throw RuntimeException(exc)
        }
    }

    enum class File(val value: String){
        MENU("menu.json"),
        CONFIG("config.json")
    }

}
