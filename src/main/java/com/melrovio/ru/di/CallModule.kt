package com.melrovio.ru.di

import com.melrovio.ru.features.call.start.CallStartViewModel
import com.melrovio.ru.features.call.stop.CallStopViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val callModule = module {
    viewModel { CallStartViewModel(get(), get(), get()) }
    viewModel { CallStopViewModel(get(), get(), get(), get()) }
}
