/*
 * Registers the cabinet view model with Koin; its five constructor arguments are resolved by type,
 * so each needs a binding.
 */
package com.melrovio.ru.di

import com.melrovio.ru.features.cabinet.CabinetViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val cabinetModule = module {
    viewModel {
        CabinetViewModel(
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }
}
