/*
 * Resolves INotificationRepository from Koin's root scope, asking Koin again on every invocation
 * of this provider.
 */
package com.melrovio.ru.base

import com.melrovio.domain.iRepositories.INotificationRepository
import org.koin.java.KoinJavaComponent

private object NotificationRepositoryProvider : () -> INotificationRepository {
    override fun invoke() =
        KoinJavaComponent.getKoin().scopeRegistry.rootScope.get<INotificationRepository>()
}
