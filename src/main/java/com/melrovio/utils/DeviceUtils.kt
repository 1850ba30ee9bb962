package com.melrovio.utils

import android.os.Build
import android.text.TextUtils

/**
 * Получение информации о устройстве
 */
internal class DeviceUtils {

    companion object {

        /**
         * Возвращат Имя и/или марку телефона
         */
        val deviceName: String
            get() {
                val manufacturer = Build.MANUFACTURER
                val model = Build.MODEL
                // Avoids repeating the brand when the model name already starts with it, e.g.
                // manufacturer "Google" and model "Google Pixel" give "Google Pixel".
                return if (model.startsWith(manufacturer)) {
                    capitalize(model)
                } else capitalize(manufacturer) + " " + model
            }

        /**
         * Capitalize the first letter of each word in the input string
         *
         * @param str input string
         * @return string with the first letter of each word capitalized
         */
        private fun capitalize(str: String): String {
            // Returns null-safe and empty input unchanged.
            if (TextUtils.isEmpty(str)) {
                return str
            }
            val arr = str.toCharArray()
            var capitalizeNext = true
            val phrase = StringBuilder()
            for (c in arr) {
                // Only the first letter after whitespace is uppercased; digits or symbols before
                // it do not end the word, so "1st gen" gives "1St Gen".
                if (capitalizeNext && Character.isLetter(c)) {
                    phrase.append(Character.toUpperCase(c))
                    capitalizeNext = false
                    continue
                } else if (Character.isWhitespace(c)) {
                    capitalizeNext = true
                }
                phrase.append(c)
            }

            return phrase.toString()
        }
    }

}
