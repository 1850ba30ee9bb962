package com.melrovio.locale

import android.content.Context
import java.util.Locale

/**
 * Reads the first locale of the context's current configuration on every call.
 */
class LocaleManager(private val context: Context) : ILocaleManager {
    override fun getCurrentLocale(): Locale = context.resources.configuration.locales[0]
}
