/*
 * Sets up the screen chrome for the consultations pager. On creation it writes a toolbar state
 * (navigation icon, fixed title, no shadow) into stateToolbar and a visible bottom bar into
 * stateBottomBar.
 */
package com.melrovio.ru.features.ownConsultations

import android.app.Application
import com.melrovio.ru.base.BaseViewModel
import com.melrovio.ru.base.navigation.NavigationBuilder
import com.melrovio.ru.base.toolbar.ToolbarBuilder

class OwnConsultationsViewPagerViewModel(
    application: Application
) : BaseViewModel(application) {

    init {
        stateToolbar.value = ToolbarBuilder
            .newBuilder()
            .hasNavigationIcon(true)
            .isShown(true)
            .hasShadow(false)
            .setTitle("Мои консультации")
            .build()
        stateBottomBar.value = NavigationBuilder
            .newBuilder()
            .isShown(true)
            .build()
    }
}
