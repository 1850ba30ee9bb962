/*
 * Registers five feedback view models with Koin, building each on request and resolving every
 * constructor argument by type through get().
 */
package com.melrovio.ru.di

import com.melrovio.ru.features.feedback.create.CreateFeedbackViewModel
import com.melrovio.ru.features.feedback.createDialog.CreateDialogFeedbackViewModel
import com.melrovio.ru.features.feedback.createPast.CreatePastFeedbackViewModel
import com.melrovio.ru.features.feedback.details.FeedbackDetailsViewModel
import com.melrovio.ru.features.feedback.list.FeedbackListViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Modules providing those argument types must also be loaded into Koin, or get() fails when that
 * view model is first requested.
 */
val feedbacksModule = module {
    viewModel { FeedbackListViewModel(get(), get()) }
    viewModel { CreateFeedbackViewModel(get(), get(), get()) }
    viewModel { FeedbackDetailsViewModel(get()) }
    viewModel { CreatePastFeedbackViewModel(get(), get(), get()) }
    viewModel { CreateDialogFeedbackViewModel(get(), get(), get()) }
}
