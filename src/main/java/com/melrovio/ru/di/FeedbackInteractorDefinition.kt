/*
 * Builds the feedback interactor for Koin from one dependency that the scope resolves by type.
 */
package com.melrovio.ru.di

import com.melrovio.domain.interactors.contract.IFeedbackInteractor
import com.melrovio.domain.interactors.realization.FeedbackInteractor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object FeedbackInteractorDefinition : Function2<Scope, ParametersHolder, IFeedbackInteractor> {
    /**
     * The parameters passed at lookup are ignored, so the dependency always comes from the scope.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): IFeedbackInteractor =
        FeedbackInteractor(scope.get())
}
