/*
 * Sets up the hard-update screen by hiding the toolbar and bottom bar, and builds the message
 * shown when the store cannot be opened.
 */
package com.melrovio.ru.features.updateRequired

import android.app.Application
import com.melrovio.ru.R
import com.melrovio.ru.base.BaseViewModel
import com.melrovio.ru.base.navigation.NavigationBuilder
import com.melrovio.ru.base.toolbar.ToolbarBuilder
import com.melrovio.ru.utils.getString

class HardUpdateViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Both bar states are set once, at construction, and nothing here changes them later.
     */
    init {
        stateToolbar.value = ToolbarBuilder.newBuilder()
            .isShown(false)
            .setTitle("")
            .hasNavigationIcon(false)
            .hasShadow(false)
            .build()

        stateBottomBar.value = NavigationBuilder.newBuilder()
            .isShown(false)
            .build()
    }

    fun showSnackError() {
        // Adds the app name from resources to a fixed message, then passes it to the base class's
        // string overload.
        showSnackError("Не удалось перейти в магазин приложений. Перейдите вручную в магазин приложений Play Market и обновите ${this.getString(R.string.app_name)}")
    }
}
