/*
 * Configures the chrome for the contacts screen through the base class's state holders. On
 * creation it sets a visible titled toolbar and a shown bottom navigation bar.
 */
package com.melrovio.ru.features.contactsSupport

import android.app.Application
import com.melrovio.ru.base.BaseViewModel
import com.melrovio.ru.base.navigation.NavigationBuilder
import com.melrovio.ru.base.toolbar.ToolbarBuilder

class ContactsSupportViewModel(application: Application) : BaseViewModel(application) {
    init {
        stateToolbar.value = ToolbarBuilder.newBuilder()
            .isShown(true)
            .setTitle("Контакты")
            .build()
        stateBottomBar.value = NavigationBuilder.newBuilder()
            .isShown(true)
            .build()
    }
}
