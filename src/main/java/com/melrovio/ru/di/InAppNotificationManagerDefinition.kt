/*
 * Creates the in-app notification manager from the scope's Application and ignores call-time
 * parameters; resolution fails if no Application is registered.
 */
package com.melrovio.ru.di

import android.app.Application
import com.melrovio.ru.utils.InAppNotificationManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val InAppNotificationManagerDefinition: Function2<Scope, ParametersHolder, InAppNotificationManager> = { scope, _ ->
    InAppNotificationManager(
        scope.get<Application>()
    )
}
