/*
 * Registers a Koin viewModel definition that builds HardUpdateViewModel from only the container's
 * Application.
 */
package com.melrovio.ru.di

import android.app.Application
import com.melrovio.ru.features.updateRequired.HardUpdateViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val updateRequiredModule = module {
    viewModel {
        HardUpdateViewModel(
            application = get<Application>()
        )
    }
}
