/*
 * Creates the preferences wrapper from the scope's Context and IRxSchedulers. All five repository
 * definitions here resolve it as ISharePrefs.
 */
package com.melrovio.ru.di

import android.content.Context
import com.melrovio.data.local.ISharePrefs
import com.melrovio.ru.utils.SharePrefs
import com.melrovio.utils.IRxSchedulers
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val SharePrefsDefinition: Function2<Scope, ParametersHolder, ISharePrefs> = { scope, _ ->
    SharePrefs(
        scope.get<Context>(),
        scope.get<IRxSchedulers>()
    )
}
