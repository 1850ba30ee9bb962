/*
 * Registers a Koin module whose viewModel definition builds MainSharedViewModel, resolving the
 * Application, the subjects, chats, profile and notification interactors and the preferences from
 * definitions elsewhere when the view model is requested.
 */
package com.melrovio.ru.di

import android.app.Application
import com.melrovio.data.local.ISharePrefs
import com.melrovio.domain.interactors.contract.IChatsInteractor
import com.melrovio.domain.interactors.contract.INotificationInteractor
import com.melrovio.domain.interactors.contract.IProfileInteractor
import com.melrovio.domain.interactors.contract.ISubjectsInteractor
import com.melrovio.ru.activities.MainSharedViewModel
import com.melrovio.ru.utils.SharePrefs
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val sharedMainModule = module {
    viewModel {
        // Preferences are resolved by the ISharePrefs type and then cast to SharePrefs, so the
        // bound implementation must be that class or creation throws ClassCastException.
        MainSharedViewModel(
            application = get<Application>(),
            subjectsInteractor = get<ISubjectsInteractor>(),
            interactorChat = get<IChatsInteractor>(),
            interactorProfile = get<IProfileInteractor>(),
            notificationInteractor = get<INotificationInteractor>(),
            sharedPrefs = get<ISharePrefs>() as SharePrefs
        )
    }
}
