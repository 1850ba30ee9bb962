/*
 * Supplies Koin's IRxSchedulers with a new RxSchedulersImpl that needs nothing from the scope.
 */
package com.melrovio.ru.di

import com.melrovio.ru.utils.RxSchedulersImpl
import com.melrovio.utils.IRxSchedulers
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object RxSchedulersDefinition : Function2<Scope, ParametersHolder, IRxSchedulers> {
    /**
     * Each call makes a fresh instance; whether it is shared depends on how this definition is
     * registered.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): IRxSchedulers =
        RxSchedulersImpl()
}
