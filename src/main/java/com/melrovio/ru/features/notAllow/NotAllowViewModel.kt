/*
 * Holds the state for the not-allowed screen and, on creation, hides both the toolbar and the
 * bottom navigation bar.
 */
package com.melrovio.ru.features.notAllow

import android.app.Application
import com.melrovio.ru.base.BaseViewModel
import com.melrovio.ru.base.navigation.NavigationBuilder
import com.melrovio.ru.base.toolbar.ToolbarBuilder

class NotAllowViewModel(application: Application) : BaseViewModel(application) {

    init {
        stateToolbar.value = ToolbarBuilder.newBuilder().isShown(false).build()

        stateBottomBar.value = NavigationBuilder.newBuilder().isShown(false).build()
    }


}
