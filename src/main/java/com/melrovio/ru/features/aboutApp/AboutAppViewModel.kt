/*
 * Builds the about screen's state once, at construction: it reads the installed package's version
 * name and sets the toolbar and bottom bar configuration held by the base view model.
 */
package com.melrovio.ru.features.aboutApp

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melrovio.ru.base.BaseViewModel
import com.melrovio.ru.base.navigation.NavigationBuilder
import com.melrovio.ru.base.toolbar.ToolbarBuilder

class AboutAppViewModel(application: Application) : BaseViewModel(application) {

    private val _setVersion: MutableLiveData<String> = MutableLiveData()
    /**
     * A read-only view of the private mutable holder, so only this class can change the version.
     */
    val setVersion: LiveData<String>
        get() = _setVersion

    init {
        // Flag 0 requests only the basic package info; getPackageInfo throws NameNotFoundException
        // if the package name is not found.
        _setVersion.value = application.packageManager.getPackageInfo(application.packageName!!, 0).versionName
        stateToolbar.value = ToolbarBuilder.newBuilder()
            .hasNavigationIcon(true)
            .isShown(true)
            .hasShadow(true)
            .setTitle("О приложении")
            .build()
        stateBottomBar.value = NavigationBuilder.newBuilder()
            .isShown(true)
            .build()
    }
}
