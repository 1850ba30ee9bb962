/*
 * Builds the ICallRepository implementation for Koin from three dependencies taken out of the
 * calling scope.
 */
package com.melrovio.ru.di

import com.melrovio.data.repositories.CallRepository
import com.melrovio.domain.iRepositories.ICallRepository

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

object CallRepositoryProvider : Function2<Scope, ParametersHolder, ICallRepository> {
    override fun invoke(scope: Scope, it: ParametersHolder): ICallRepository {
        // The first argument is resolved under the CALL named qualifier, which picks one of
        // several same-typed definitions; the other two are resolved by type alone.
        return CallRepository(
            scope.get(named(Qualifiers.CALL)),
            scope.get(),
            scope.get()
        )
    }
}
