/*
 * Builds the notification interactor for Koin from one dependency that the scope resolves by type.
 */
package com.melrovio.ru.di

import com.melrovio.domain.interactors.contract.INotificationInteractor
import com.melrovio.domain.interactors.realization.NotificationInteractor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object NotificationInteractorDefinition : Function2<Scope, ParametersHolder, INotificationInteractor> {
    /**
     * The parameters passed at lookup are ignored, so the dependency always comes from the scope.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): INotificationInteractor =
        NotificationInteractor(scope.get())
}
