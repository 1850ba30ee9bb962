/*
 * Builds the consultant interactor for Koin from one dependency that the scope resolves by type.
 */
package com.melrovio.ru.di

import com.melrovio.domain.interactors.contract.IConsultantInteractor
import com.melrovio.domain.interactors.realization.ConsultantInteractor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ConsultantInteractorDefinition : Function2<Scope, ParametersHolder, IConsultantInteractor> {
    /**
     * The parameters passed at lookup are ignored, so callers cannot supply this dependency
     * themselves.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): IConsultantInteractor =
        ConsultantInteractor(scope.get())
}
