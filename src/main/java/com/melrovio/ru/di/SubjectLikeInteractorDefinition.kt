/*
 * Builds the subject-like interactor for Koin from one dependency that the scope resolves by type.
 */
package com.melrovio.ru.di

import com.melrovio.domain.interactors.contract.ISubjectLikeInteractor
import com.melrovio.domain.interactors.realization.SubjectLikeInteractor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SubjectLikeInteractorDefinition : Function2<Scope, ParametersHolder, ISubjectLikeInteractor> {
    /**
     * The parameters passed at lookup are ignored, so the dependency always comes from the scope.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ISubjectLikeInteractor =
        SubjectLikeInteractor(scope.get())
}
