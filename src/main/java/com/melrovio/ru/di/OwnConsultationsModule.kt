/*
 * Registers three view models with Koin; each viewModel block builds an instance for its owner,
 * filling constructor arguments through get() calls resolved by parameter type.
 */
package com.melrovio.ru.di

import com.melrovio.ru.features.ownConsultations.NextOwnConsultationsViewModel
import com.melrovio.ru.features.ownConsultations.OwnConsultationsViewPagerViewModel
import com.melrovio.ru.features.ownConsultations.PreviousOwnConsultationsViewModel

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val ownConsultationsModule = module {
    viewModel {
        OwnConsultationsViewPagerViewModel(
            get()
        )
    }

    viewModel {
        // Fails when requested if either argument type has no definition in loaded modules.
        NextOwnConsultationsViewModel(
            get(),
            get()
        )
    }

    viewModel {
        PreviousOwnConsultationsViewModel(
            get(),
            get()
        )
    }
}
