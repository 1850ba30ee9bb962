/*
 * Registers the debug menu and log view view models as Koin factories, each freshly built with one
 * injected dependency.
 */
package com.melrovio.ru.di

import com.melrovio.ru.features.debugMenu.DebugMenuViewModel
import com.melrovio.ru.features.debugMenu.LogViewViewModel
import org.koin.dsl.module

val debugMenuModule = module {

    factory {
        DebugMenuViewModel(
            get()
        )
    }

    factory {
        LogViewViewModel(
            get()
        )
    }
}
