/*
 * Builds the chats interactor for Koin; the parameters passed at lookup are ignored.
 */
package com.melrovio.ru.di

import com.melrovio.domain.interactors.contract.IChatsInteractor
import com.melrovio.domain.interactors.realization.ChatsInteractor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ChatsInteractorDefinition : Function2<Scope, ParametersHolder, IChatsInteractor> {
    /**
     * Both scope.get calls resolve by the inferred constructor parameter types, and either throws
     * at call time if its type has no unqualified binding.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): IChatsInteractor =
        ChatsInteractor(scope.get(), scope.get())
}
