/*
 * Koin definition function that returns ProfileInteractor as IProfileInteractor, resolving its
 * single constructor argument from the scope by the parameter's type.
 */
package com.melrovio.ru.di

import com.melrovio.domain.interactors.contract.IProfileInteractor
import com.melrovio.domain.interactors.realization.ProfileInteractor

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ProfileInteractorProvider : Function2<Scope, ParametersHolder, IProfileInteractor> {
    override fun invoke(scope: Scope, it: ParametersHolder): IProfileInteractor {
        return ProfileInteractor(
            scope.get()
        )
    }
}
