/*
 * Registers three profile-related view models with Koin, each constructor argument resolved by
 * type through get() when the view model is requested.
 */
package com.melrovio.ru.di

import com.melrovio.ru.features.consultantDocs.ConsultantDocsViewModel
import com.melrovio.ru.features.profileConsultant.ProfileConsultantViewModel
import com.melrovio.ru.features.subjectList.consultantSubjectList.ConsultantSubjectListViewModel

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val profileConsultantModule = module {
    viewModel {
        // Seven get() calls, one for each constructor parameter, so their count must match the
        // constructor's parameter list.
        ProfileConsultantViewModel(
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }
    viewModel {
        ConsultantSubjectListViewModel(
            get(),
            get()
        )
    }
    viewModel {
        ConsultantDocsViewModel(
            get()
        )
    }
}
