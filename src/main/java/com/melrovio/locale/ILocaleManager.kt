/*
 * Supplies the current java.util.Locale to callers through a single method.
 */
package com.melrovio.locale

import java.util.Locale

interface ILocaleManager {
    fun getCurrentLocale(): Locale
}
