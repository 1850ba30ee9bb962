/*
 * Registers Koin factories for the group-call screens' view models. Each get() resolves a
 * dependency by the constructor parameter's type when a screen requests its view model, so a
 * missing definition fails then rather than when the module loads.
 */
package com.melrovio.ru.di

import android.app.Application
import com.melrovio.domain.interactors.contract.IConsultantInteractor
import com.melrovio.domain.interactors.contract.IConsultationsInteractor
import com.melrovio.domain.interactors.contract.ISubjectsInteractor
import com.melrovio.ru.features.groupCalls.GroupCallsPagerViewModel
import com.melrovio.ru.features.groupCalls.add.GroupCallsAddViewModel
import com.melrovio.ru.features.groupCalls.streams.StreamListViewModel
import com.melrovio.ru.features.groupCalls.webinars.WebinarListViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

val groupCallsModule: Module = module {
    viewModel {
        GroupCallsPagerViewModel(get())
    }
    viewModel {
        WebinarListViewModel(get(), get())
    }
    viewModel {
        StreamListViewModel(get(), get())
    }
    viewModel {
        // Typed locals tie each get() to one interface. The constructor takes consultations before
        // consultant, so the arguments are passed in a different order from these declarations.
        val application: Application = get()
        val subjectsInteractor: ISubjectsInteractor = get()
        val consultantInteractor: IConsultantInteractor = get()
        val consultationsInteractor: IConsultationsInteractor = get()
        GroupCallsAddViewModel(application, subjectsInteractor, consultationsInteractor, consultantInteractor)
    }
}
