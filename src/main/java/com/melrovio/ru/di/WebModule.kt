/*
 * Registers Koin viewModel definitions for WebViewModel and PdfViewViewModel, each built from only
 * the container's Application.
 */
package com.melrovio.ru.di

import android.app.Application
import com.melrovio.ru.features.pdfView.PdfViewViewModel
import com.melrovio.ru.features.web.WebViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val webModule = module {

    viewModel {
        WebViewModel(
            application = get<Application>()
        )
    }

    viewModel {
        PdfViewViewModel(
            application = get<Application>()
        )
    }
}
