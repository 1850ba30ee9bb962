/*
 * Builds the notification settings repository from dependencies in the scope and ignores call-time
 * parameters.
 */
package com.melrovio.ru.di

import com.melrovio.data.local.ISharePrefs
import com.melrovio.data.network.NotificationSettingsApiService
import com.melrovio.data.repositories.NotificationSettingsRepository
import com.melrovio.domain.iRepositories.INotificationSettingsRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * It takes no mapper, only the service resolved under the NOTIFICATION_SETTINGS qualifier and the
 * unqualified preferences; any missing binding makes get throw.
 */
internal val NotificationSettingsRepositoryDefinition: Function2<Scope, ParametersHolder, INotificationSettingsRepository> = { scope, _ ->
    NotificationSettingsRepository(
        scope.get<NotificationSettingsApiService>(qualifier = named(Qualifiers.NOTIFICATION_SETTINGS)),
        scope.get<ISharePrefs>()
    )
}
