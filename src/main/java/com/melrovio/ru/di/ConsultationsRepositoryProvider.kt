/*
 * Creates the IConsultationsRepository implementation for Koin from two dependencies held in the
 * calling scope.
 */
package com.melrovio.ru.di

import com.melrovio.data.repositories.ConsultationsRepository
import com.melrovio.domain.iRepositories.IConsultationsRepository

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

object ConsultationsRepositoryProvider : Function2<Scope, ParametersHolder, IConsultationsRepository> {
    override fun invoke(scope: Scope, it: ParametersHolder): IConsultationsRepository {
        // The qualified lookup picks the definition registered under the CONSULTATIONS name; the
        // second dependency is resolved by type only.
        return ConsultationsRepository(
            scope.get(named(Qualifiers.CONSULTATIONS)),
            scope.get()
        )
    }
}
