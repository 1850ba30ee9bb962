/*
 * Configures a visible toolbar with a navigation icon, no shadow and a fixed title, shows the
 * bottom bar, and navigates to the add screen on request.
 */
package com.melrovio.ru.features.groupCalls

import android.app.Application
import com.melrovio.ru.R
import com.melrovio.ru.base.BaseViewModel
import com.melrovio.ru.base.navigation.NavigationBuilder
import com.melrovio.ru.base.navigation.ScreenTransitionNew
import com.melrovio.ru.base.toolbar.ToolbarBuilder

class GroupCallsPagerViewModel(application: Application) : BaseViewModel(application) {

    init {
        stateToolbar.value = ToolbarBuilder.newBuilder()
            .hasNavigationIcon(true)
            .isShown(true)
            .hasShadow(false)
            .setTitle("Групповые звонки")
            .build()

        stateBottomBar.value = NavigationBuilder.newBuilder().isShown(true).build()
    }

    /**
     * Called from the pager fragment's add menu item.
     */
    fun toAdd() {
        navigateTo(ScreenTransitionNew(R.id.ToGroupCallsAddFragment))
    }
}
