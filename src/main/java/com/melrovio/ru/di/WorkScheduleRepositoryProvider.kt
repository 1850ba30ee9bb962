/*
 * Creates the IWorkScheduleRepository implementation for Koin from one dependency held in the
 * calling scope.
 */
package com.melrovio.ru.di

import com.melrovio.data.repositories.WorkScheduleRepository
import com.melrovio.domain.iRepositories.IWorkScheduleRepository

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

object WorkScheduleRepositoryProvider : Function2<Scope, ParametersHolder, IWorkScheduleRepository> {
    override fun invoke(scope: Scope, it: ParametersHolder): IWorkScheduleRepository {
        // That single dependency is the definition registered under the WORK_SCHEDULE name, not an
        // unqualified one of the same type.
        return WorkScheduleRepository(
            scope.get(named(Qualifiers.WORK_SCHEDULE))
        )
    }
}
