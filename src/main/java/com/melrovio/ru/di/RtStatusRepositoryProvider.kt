/*
 * Creates the IRtStatusRepository implementation for Koin from two dependencies held in the
 * calling scope.
 */
package com.melrovio.ru.di

import com.melrovio.data.repositories.RtStatusRepository
import com.melrovio.domain.iRepositories.IRtStatusRepository

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

object RtStatusRepositoryProvider : Function2<Scope, ParametersHolder, IRtStatusRepository> {
    override fun invoke(scope: Scope, it: ParametersHolder): IRtStatusRepository {
        // The first argument comes from the definition registered under the RT_STATUS name rather
        // than an unqualified one; the second is found by type.
        return RtStatusRepository(
            scope.get(named(Qualifiers.RT_STATUS)),
            scope.get()
        )
    }
}
