/*
 * Resolves INotificationSettingsRepository from Koin's root scope, asking Koin again each time
 * this provider is invoked.
 */
package com.melrovio.ru.base

import com.melrovio.domain.iRepositories.INotificationSettingsRepository
import org.koin.java.KoinJavaComponent

private object NotificationSettingsRepositoryProvider : () -> INotificationSettingsRepository {
    override fun invoke() =
        KoinJavaComponent.getKoin().scopeRegistry.rootScope.get<INotificationSettingsRepository>()
}
