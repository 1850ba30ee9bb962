/*
 * Koin definition function that returns CallInteractor as ICallInteractor.
 */
package com.melrovio.ru.di

import com.melrovio.domain.interactors.contract.ICallInteractor
import com.melrovio.domain.interactors.realization.CallInteractor

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CallInteractorProvider : Function2<Scope, ParametersHolder, ICallInteractor> {
    override fun invoke(scope: Scope, it: ParametersHolder): ICallInteractor {
        // Its single dependency is looked up in the calling scope by the constructor parameter's
        // type, so that type must be registered there.
        return CallInteractor(
            scope.get()
        )
    }
}
