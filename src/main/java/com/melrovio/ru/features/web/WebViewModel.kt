/*
 * Holds the state of the web screen: initWithBundle reads the URL from the screen's arguments and
 * publishes it through setUrl for the fragment to load, and it hides both the toolbar and the
 * bottom bar.
 */
package com.melrovio.ru.features.web

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melrovio.ru.base.BaseViewModel
import com.melrovio.ru.base.navigation.NavigationBuilder
import com.melrovio.ru.base.toolbar.ToolbarBuilder

class WebViewModel(application: Application) : BaseViewModel(application) {

    private val _setUrl = MutableLiveData<String>()
    val setUrl: LiveData<String>
        get() = _setUrl

    override fun initWithBundle(value: Bundle) {
        super.initWithBundle(value)
        // A missing WEB_URL key yields null; setting value directly must happen on the main
        // thread.
        _setUrl.value = value.getString("WEB_URL")
        // The title is set, but isShown(false) keeps this toolbar hidden.
        stateToolbar.value =
                ToolbarBuilder.newBuilder()
                        .setTitle("Пользовательское соглашение")
                        .hasShadow(true)
                        .hasNavigationIcon(true)
                        .isShown(false)
                        .build()
        stateBottomBar.value = NavigationBuilder.newBuilder().isShown(false).build()
    }
}
