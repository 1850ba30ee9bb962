/*
 * Creates the locale manager from the scope's Context and ignores call-time parameters; resolution
 * fails if no Context is registered.
 */
package com.melrovio.ru.di

import android.content.Context
import com.melrovio.locale.ILocaleManager
import com.melrovio.locale.LocaleManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val LocaleManagerDefinition: Function2<Scope, ParametersHolder, ILocaleManager> = { scope, _ ->
    LocaleManager(
        scope.get<Context>()
    )
}
