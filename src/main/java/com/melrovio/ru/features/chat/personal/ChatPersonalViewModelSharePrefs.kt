package com.melrovio.ru.features.chat.personal

import com.melrovio.data.local.ISharePrefs
import org.koin.java.KoinJavaComponent

private object ChatPersonalViewModelSharePrefs : Function0<ISharePrefs> {
    /**
     * Resolves the prefs from the global Koin container on each call.
     */
    override operator fun invoke(): ISharePrefs = KoinJavaComponent.getKoin().get()
}
