/*
 * Hides both the toolbar and the bottom navigation bar as soon as the view model is constructed,
 * so the end-of-life screen has no bars.
 */
package com.melrovio.ru.features.endOfLife

import android.app.Application
import com.melrovio.ru.base.BaseViewModel
import com.melrovio.ru.base.navigation.NavigationBuilder
import com.melrovio.ru.base.toolbar.ToolbarBuilder

class EndOfLifeViewModel(application: Application) : BaseViewModel(application) {

    init {
        stateToolbar.value = ToolbarBuilder.newBuilder().isShown(false).build()
        stateBottomBar.value = NavigationBuilder.newBuilder().isShown(false).build()
    }
}
