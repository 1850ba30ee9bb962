/*
 * Registers the authentication layer with Koin. A single repository instance, bound to its
 * interface, backs a single interactor, and the four auth screen view models resolve their
 * constructor arguments by type.
 */
package com.melrovio.ru.di

import com.melrovio.data.repositories.AuthRepository
import com.melrovio.domain.iRepositories.IAuthRepository
import com.melrovio.domain.interactors.contract.IAuthInteractor
import com.melrovio.domain.interactors.realization.AuthInteractor
import com.melrovio.ru.features.auth.chooseCountry.ChooseCountryViewModel
import com.melrovio.ru.features.auth.enterPhone.EnterPhoneViewModel
import com.melrovio.ru.features.auth.enterSMS.EnterSMSViewModel
import com.melrovio.ru.features.auth.onboarding.OnBoardingViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

val authModule = module {
    // The named qualifier picks the auth-specific service binding. The second argument is resolved
    // by parameter type alone.
    single<IAuthRepository> { AuthRepository(get(named(Qualifiers.AUTH_SERVICE)), get()) }
    single<IAuthInteractor> { AuthInteractor(get(), get()) }

    viewModel { OnBoardingViewModel(get()) }
    viewModel { EnterPhoneViewModel(get(), get()) }
    viewModel { EnterSMSViewModel(get(), get()) }
    viewModel { ChooseCountryViewModel(get()) }
}
