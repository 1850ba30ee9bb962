/*
 * Registers the main page's Koin bindings: the repository and interactor as single shared
 * instances, and the main, FAQ and live streams view models built by constructor injection.
 */
package com.melrovio.ru.di

import com.melrovio.data.base.IBaseMapper
import com.melrovio.data.repositories.MainPageRepository
import com.melrovio.domain.iRepositories.IMainPageRepository
import com.melrovio.domain.interactors.contract.IMainPageInteractor
import com.melrovio.domain.interactors.realization.MainPageInteractor
import com.melrovio.ru.features.faq.FAQViewModel
import com.melrovio.ru.features.main.MainViewModel
import com.melrovio.ru.features.streamsLive.StreamsLiveViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

val mainModule = module {
    // The named qualifier selects the definition registered under MAIN_PAGE rather than an
    // unqualified one of that type.
    single<IMainPageRepository> { MainPageRepository(get(named(Qualifiers.MAIN_PAGE)), get<IBaseMapper>()) }
    single<IMainPageInteractor> { MainPageInteractor(get()) }
    viewModel { MainViewModel(get(), get(), get(), get(), get(), get()) }
    viewModel { FAQViewModel(get()) }
    viewModel { StreamsLiveViewModel(get(), get(), get()) }
}
