/*
 * Declares the Koin bindings for start-up: one shared app-update repository and splash interactor,
 * and a fresh splash, not-allow or end-of-life view model on each request. The repository's API
 * service feeds the interactor, which SplashViewModel then receives.
 */
package com.melrovio.ru.di

import android.app.Application
import com.melrovio.data.network.AppUpdateApiService
import com.melrovio.data.repositories.AppUpdateRepository
import com.melrovio.data.local.ISharePrefs
import com.melrovio.domain.iRepositories.IAppUpdateRepository
import com.melrovio.domain.iRepositories.INotificationSettingsRepository
import com.melrovio.domain.interactors.contract.IProfileInteractor
import com.melrovio.domain.interactors.contract.ISplashInteractor
import com.melrovio.domain.interactors.realization.SplashInteractor
import com.melrovio.ru.features.endOfLife.EndOfLifeViewModel
import com.melrovio.ru.features.notAllow.NotAllowViewModel
import com.melrovio.ru.features.splash.SplashViewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

val initModule = module {
    single<IAppUpdateRepository> {
        // The lookup is by qualifier, so it fails unless a service is registered under
        // Qualifiers.APP_UPDATE.
        val api: AppUpdateApiService = get(named(Qualifiers.APP_UPDATE))
        AppUpdateRepository(api)
    }

    // Because this is a single, every SplashViewModel shares this one interactor instance.
    single<ISplashInteractor> {
        SplashInteractor(get<INotificationSettingsRepository>(), get<IAppUpdateRepository>())
    }

    factory {
        // Dependencies are resolved in this order; the constructor takes prefs last
        val application: Application = get()
        val splashInteractor: ISplashInteractor = get()
        val prefs: ISharePrefs = get()
        val profileInteractor: IProfileInteractor = get()
        SplashViewModel(application, splashInteractor, profileInteractor, prefs)
    }
    // Each get() here infers its type from the constructor parameter.
    factory { NotAllowViewModel(get()) }
    factory { EndOfLifeViewModel(get()) }
}
