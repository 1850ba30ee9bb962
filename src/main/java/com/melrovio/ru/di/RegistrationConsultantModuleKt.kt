/*
 * Registers six view-model factories with Koin, each resolving its constructor arguments from the
 * container when the view model is first requested. Five take the Application and the
 * ISubjectsInteractor, so both must be declared in a module loaded alongside this one, or
 * resolution fails at that moment. The JvmName annotation fixes the Java-facing class name for
 * this file's top-level property.
 */
@file:JvmName("RegistrationConsultantModuleKt")

package com.melrovio.ru.di

import android.app.Application
import com.melrovio.domain.interactors.contract.ISubjectsInteractor
import com.melrovio.ru.features.registrationConsultant.step1.RegistrationConsultantStep1CategoryViewModel
import com.melrovio.ru.features.registrationConsultant.step1.RegistrationConsultantStep1SubCategoryViewModel
import com.melrovio.ru.features.subjectList.createSubject.CreateSubjectViewModel
import com.melrovio.ru.features.subjectList.inactiveList.SubjectInactiveListViewModel
import com.melrovio.ru.features.subjectList.initial.SubjectInitialListViewModel
import com.melrovio.ru.features.subjectList.requireDocsList.SubjectRequireDocsViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val registrationConsultantModule = module {
    // viewModel binds each instance to its owner's ViewModelStore, so it survives configuration
    // changes instead of being rebuilt on every get.
    viewModel {
        SubjectInitialListViewModel(
            get<Application>(),
            get<ISubjectsInteractor>()
        )
    }
    viewModel {
        RegistrationConsultantStep1CategoryViewModel(
            get<Application>(),
            get<ISubjectsInteractor>()
        )
    }
    viewModel {
        // Only this step resolves the Application alone and no interactor.
        RegistrationConsultantStep1SubCategoryViewModel(get<Application>())
    }
    viewModel {
        CreateSubjectViewModel(
            get<Application>(),
            get<ISubjectsInteractor>()
        )
    }
    viewModel {
        SubjectInactiveListViewModel(
            get<Application>(),
            get<ISubjectsInteractor>()
        )
    }
    viewModel {
        SubjectRequireDocsViewModel(
            get<Application>(),
            get<ISubjectsInteractor>()
        )
    }
}
