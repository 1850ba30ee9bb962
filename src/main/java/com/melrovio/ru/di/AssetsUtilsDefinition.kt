/*
 * Creates the assets helper from the scope's Context and a new Gson instance, and ignores any
 * call-time parameters.
 */
package com.melrovio.ru.di

import android.content.Context
import com.google.gson.Gson
import com.melrovio.utils.AssetsUtils
import com.melrovio.utils.IAssetsUtils
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val AssetsUtilsDefinition: Function2<Scope, ParametersHolder, IAssetsUtils> = { scope, _ ->
    AssetsUtils(
        scope.get<Context>(),
        Gson()
    )
}
