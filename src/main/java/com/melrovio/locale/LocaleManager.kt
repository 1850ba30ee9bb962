package com.melrovio.locale

import android.content.Context
import androidx.core.os.ConfigurationCompat
import java.util.Locale

class LocaleManager(private val context: Context) : ILocaleManager {

    override fun getCurrentLocale(): Locale =
        ConfigurationCompat.getLocales(context.resources.configuration)[0] ?: Locale.getDefault()
}
