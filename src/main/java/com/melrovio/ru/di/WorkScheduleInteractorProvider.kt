/*
 * Koin definition function mapping IWorkScheduleInteractor to WorkScheduleInteractor. Each invoke
 * builds a fresh instance whose single dependency is resolved from the scope by type.
 */
package com.melrovio.ru.di

import com.melrovio.domain.interactors.contract.IWorkScheduleInteractor
import com.melrovio.domain.interactors.realization.WorkScheduleInteractor

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object WorkScheduleInteractorProvider : Function2<Scope, ParametersHolder, IWorkScheduleInteractor> {
    override fun invoke(scope: Scope, it: ParametersHolder): IWorkScheduleInteractor {
        return WorkScheduleInteractor(
            scope.get()
        )
    }
}
