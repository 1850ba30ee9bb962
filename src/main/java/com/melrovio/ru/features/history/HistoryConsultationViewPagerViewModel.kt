/*
 * On creation it publishes the shared screen chrome for the history pager: a toolbar with a
 * navigation icon, no shadow and the history title, and a visible bottom navigation bar.
 */
package com.melrovio.ru.features.history

import android.app.Application
import com.melrovio.ru.base.BaseViewModel
import com.melrovio.ru.base.navigation.NavigationBuilder
import com.melrovio.ru.base.toolbar.ToolbarBuilder

class HistoryConsultationViewPagerViewModel(
    application: Application
) : BaseViewModel(application) {
    init {
        stateToolbar.value = ToolbarBuilder.newBuilder()
            .hasNavigationIcon(true)
            .isShown(true)
            .hasShadow(false)
            .setTitle("История заказов")
            .build()

        stateBottomBar.value = NavigationBuilder.newBuilder()
            .isShown(true)
            .build()
    }
}
