/*
 * Registers Koin factories for the consultation-history pager and its next and previous list view
 * models, each get() being resolved by parameter type whenever one is requested.
 */
package com.melrovio.ru.di

import com.melrovio.ru.features.history.HistoryConsultationViewPagerViewModel
import com.melrovio.ru.features.history.NextHistoryConsultationViewModel
import com.melrovio.ru.features.history.PreviousHistoryConsultationViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

val historyConsultationModule: Module = module {
    viewModel {
        HistoryConsultationViewPagerViewModel(get())
    }
    viewModel {
        NextHistoryConsultationViewModel(get(), get(), get())
    }
    viewModel {
        PreviousHistoryConsultationViewModel(get(), get(), get())
    }
}
