/*
 * Sets the screen chrome once at creation: a toolbar with a navigation icon, the favorites title
 * and no shadow, and a visible bottom navigation bar.
 */
package com.melrovio.ru.features.favorite

import android.app.Application
import com.melrovio.ru.base.BaseViewModel
import com.melrovio.ru.base.navigation.NavigationBuilder
import com.melrovio.ru.base.toolbar.ToolbarBuilder

class FavoriteViewPagerViewModel(
    application: Application
) : BaseViewModel(application) {

    init {
        stateToolbar.value = ToolbarBuilder.newBuilder()
            .hasNavigationIcon(true)
            .isShown(true)
            .hasShadow(false)
            .setTitle("Избранное")
            .build()
        stateBottomBar.value = NavigationBuilder.newBuilder()
            .isShown(true)
            .build()
    }
}
