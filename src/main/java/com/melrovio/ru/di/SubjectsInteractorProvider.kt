/*
 * Koin definition that returns SubjectsInteractor as ISubjectsInteractor. Both constructor
 * arguments are pulled from the scope and matched by parameter type, so both types must already be
 * registered.
 */
package com.melrovio.ru.di

import com.melrovio.domain.interactors.contract.ISubjectsInteractor
import com.melrovio.domain.interactors.realization.SubjectsInteractor

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SubjectsInteractorProvider : Function2<Scope, ParametersHolder, ISubjectsInteractor> {
    override fun invoke(scope: Scope, it: ParametersHolder): ISubjectsInteractor {
        return SubjectsInteractor(
            scope.get(),
            scope.get()
        )
    }
}
