/*
 * Builds the user-like repository for Koin from a dependency named Qualifiers.USER_LIKE and two
 * more found by type.
 */
package com.melrovio.ru.di

import com.melrovio.data.repositories.UserLikeRepository
import com.melrovio.domain.iRepositories.IUserLikeRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

object UserLikeRepositoryDefinition : Function2<Scope, ParametersHolder, IUserLikeRepository> {
    /**
     * The named lookup selects the instance registered under that name rather than any unnamed
     * binding of that type; the other two must be bound unqualified.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): IUserLikeRepository = UserLikeRepository(
        scope.get(named(Qualifiers.USER_LIKE)),
        scope.get(),
        scope.get()
    )
}
