/*
 * Builds the user repository from dependencies in the scope and ignores call-time parameters.
 */
package com.melrovio.ru.di

import android.app.Application
import com.melrovio.data.local.ISharePrefs
import com.melrovio.data.network.UserApiService
import com.melrovio.data.repositories.UserRepository
import com.melrovio.domain.iRepositories.IUserRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * Arguments run Application, preferences, then the service resolved under the USER_API_SERVICE
 * qualifier; there is no mapper, and any missing binding makes get throw.
 */
internal val UserRepositoryDefinition: Function2<Scope, ParametersHolder, IUserRepository> = { scope, _ ->
    UserRepository(
        scope.get<Application>(),
        scope.get<ISharePrefs>(),
        scope.get<UserApiService>(qualifier = named(Qualifiers.USER_API_SERVICE))
    )
}
