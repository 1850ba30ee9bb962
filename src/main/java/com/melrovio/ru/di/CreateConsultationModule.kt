/*
 * Declares Koin view model factories for creating and paying for a consultation. The modules that
 * bind the application and the consultant, consultation and subject interactors must be loaded
 * too, or get() fails when a view model is first requested.
 */
package com.melrovio.ru.di

import com.melrovio.ru.features.createConsultation.init.CreateConsultationInitViewModel
import com.melrovio.ru.features.createConsultation.pay.CreateConsultationPayViewModel
import com.melrovio.ru.features.createConsultation.pay.WebPaymentViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val createConsultationModule = module {
    viewModel {
        CreateConsultationInitViewModel(
            application = get(),
            consultantInteractor = get(),
            consultationsInteractor = get(),
            subjectsInteractor = get()
        )
    }

    viewModel {
        CreateConsultationPayViewModel(
            application = get(),
            consultationsInteractor = get()
        )
    }

    // Needs only the application binding, so it does not rely on any interactor module.
    viewModel {
        WebPaymentViewModel(application = get())
    }
}
