/*
 * Builds the consultant repository from dependencies in the scope and ignores call-time
 * parameters.
 */
package com.melrovio.ru.di

import com.melrovio.data.base.IBaseMapper
import com.melrovio.data.local.ISharePrefs
import com.melrovio.data.network.ConsultantApiService
import com.melrovio.data.repositories.ConsultantRepository
import com.melrovio.domain.iRepositories.IConsultantRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * The API service resolves only under the CONSULTANT qualifier, while the mapper and preferences
 * are unqualified; any missing binding makes get throw.
 */
internal val ConsultantRepositoryDefinition: Function2<Scope, ParametersHolder, IConsultantRepository> = { scope, _ ->
    ConsultantRepository(
        scope.get<ConsultantApiService>(qualifier = named(Qualifiers.CONSULTANT)),
        scope.get<IBaseMapper>(),
        scope.get<ISharePrefs>()
    )
}
