/*
 * Builds the notification repository for Koin from a dependency named Qualifiers.NOTIFICATION and
 * two more found by type.
 */
package com.melrovio.ru.di

import com.melrovio.data.repositories.NotificationRepository
import com.melrovio.domain.iRepositories.INotificationRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

object NotificationRepositoryDefinition : Function2<Scope, ParametersHolder, INotificationRepository> {
    /**
     * The named lookup selects the notification-specific instance rather than any unnamed binding
     * of that type; the other two must be bound unqualified.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): INotificationRepository =
        NotificationRepository(scope.get(named(Qualifiers.NOTIFICATION)), scope.get(), scope.get())
}
