/*
 * Builds the chats repository for Koin from five dependencies, the first named and the rest found
 * by type.
 */
package com.melrovio.ru.di

import com.melrovio.data.repositories.ChatsRepository
import com.melrovio.domain.iRepositories.IChatsRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

object ChatsRepositoryDefinition : Function2<Scope, ParametersHolder, IChatsRepository> {
    /**
     * The Qualifiers.CHATS name selects the instance registered under that name rather than an
     * unnamed binding of the same type.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): IChatsRepository =
        ChatsRepository(scope.get(named(Qualifiers.CHATS)), scope.get(), scope.get(), scope.get(), scope.get())
}
