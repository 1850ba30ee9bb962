/*
 * Koin module that builds a new IncomingCallViewModel on every request from two container-resolved
 * dependencies.
 */
package com.melrovio.ru.di

import com.melrovio.domain.interactors.contract.ICallInteractor
import com.melrovio.ru.features.incomingCall.IncomingCallViewModel
import org.koin.dsl.module

val incomingCallModule = module {
    factory { IncomingCallViewModel(get(), get<ICallInteractor>()) }
}
