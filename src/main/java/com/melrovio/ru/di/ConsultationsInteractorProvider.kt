/*
 * Koin definition that creates the IConsultationsInteractor implementation. Both constructor
 * arguments come from the scope, each matched by its parameter type, so resolution fails if either
 * type is unregistered.
 */
package com.melrovio.ru.di

import com.melrovio.domain.interactors.contract.IConsultationsInteractor
import com.melrovio.domain.interactors.realization.ConsultationsInteractor

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ConsultationsInteractorProvider : Function2<Scope, ParametersHolder, IConsultationsInteractor> {
    override fun invoke(scope: Scope, it: ParametersHolder): IConsultationsInteractor {
        return ConsultationsInteractor(
            scope.get(),
            scope.get()
        )
    }
}
