/*
 * Registers the Koin view model definition for the user notifications screen.
 */
package com.melrovio.ru.di

import com.melrovio.domain.interactors.contract.IConsultantInteractor
import com.melrovio.domain.interactors.contract.INotificationInteractor
import com.melrovio.ru.features.userNotifications.UserNotificationsViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val notificationModule = module {
    viewModel {
        // The interactors resolve by their explicit interface types; the first argument's type is
        // inferred from the constructor parameter.
        UserNotificationsViewModel(
            get(),
            get<INotificationInteractor>(),
            get<IConsultantInteractor>()
        )
    }
}
