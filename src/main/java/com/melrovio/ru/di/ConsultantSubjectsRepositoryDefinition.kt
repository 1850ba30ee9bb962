/*
 * Builds the consultant-subjects repository from dependencies in the scope and ignores call-time
 * parameters.
 */
package com.melrovio.ru.di

import android.app.Application
import com.melrovio.data.base.IBaseMapper
import com.melrovio.data.local.ISharePrefs
import com.melrovio.data.network.ConsultantSubjectsApiService
import com.melrovio.data.repositories.ConsultantSubjectsRepository
import com.melrovio.domain.iRepositories.IConsultantSubjectsRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * Unlike the category and consultant definitions, this one passes the Application first and the
 * mapper last. The service resolves only under the CONSULTANT_SUBJECTS qualifier, and any missing
 * binding makes get throw.
 */
internal val ConsultantSubjectsRepositoryDefinition: Function2<Scope, ParametersHolder, IConsultantSubjectsRepository> = { scope, _ ->
    ConsultantSubjectsRepository(
        scope.get<Application>(),
        scope.get<ConsultantSubjectsApiService>(qualifier = named(Qualifiers.CONSULTANT_SUBJECTS)),
        scope.get<ISharePrefs>(),
        scope.get<IBaseMapper>()
    )
}
