/*
 * Holds the state for the web-content screen, which is filled once from the arguments Bundle. It
 * reads the page address into setUrl, then pushes a toolbar with a fixed title, shadow and
 * navigation icon, and hides the bottom bar through the base class's shared state.
 */
package com.melrovio.ru.features.pdfView

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melrovio.ru.base.BaseViewModel
import com.melrovio.ru.base.navigation.NavigationBuilder
import com.melrovio.ru.base.toolbar.ToolbarBuilder

class PdfViewViewModel(application: Application) : BaseViewModel(application) {
    /**
     * The value is written only in initWithBundle, and observers read it through the read-only
     * setUrl.
     */
    private val _setUrl = MutableLiveData<String>()
    val setUrl: LiveData<String> = _setUrl

    override fun initWithBundle(value: Bundle) {
        super.initWithBundle(value)
        // getString yields null when the Bundle has no "WEB_URL" entry, so observers can receive
        // null.
        _setUrl.value = value.getString("WEB_URL")
        stateToolbar.value = ToolbarBuilder
            .newBuilder()
            .setTitle("Пользовательское соглашение")
            .hasShadow(true)
            .hasNavigationIcon(true)
            .isShown(true)
            .build()
        // The bottom bar is hidden on this screen, while the toolbar above is shown.
        stateBottomBar.value = NavigationBuilder.newBuilder()
            .isShown(false)
            .build()
    }
}
