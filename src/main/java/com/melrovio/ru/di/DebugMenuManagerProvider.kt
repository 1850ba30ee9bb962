/*
 * Supplies Koin with a DebugMenuManager whose one constructor dependency is resolved from the
 * scope by type.
 */
package com.melrovio.ru.di

import com.melrovio.ru.utils.DebugMenuManager

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object DebugMenuManagerProvider : Function2<Scope, ParametersHolder, DebugMenuManager> {
    override fun invoke(scope: Scope, it: ParametersHolder): DebugMenuManager {
        return DebugMenuManager(scope.get())
    }
}
