/*
 * Builds the user-like interactor for Koin from one dependency that the scope resolves by type.
 */
package com.melrovio.ru.di

import com.melrovio.domain.interactors.contract.IUserLikeInteractor
import com.melrovio.domain.interactors.realization.UserLikeInteractor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object UserLikeInteractorDefinition : Function2<Scope, ParametersHolder, IUserLikeInteractor> {
    /**
     * The parameters passed at lookup are ignored, so the dependency always comes from the scope.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): IUserLikeInteractor =
        UserLikeInteractor(scope.get())
}
