package com.melrovio.ru.features.debugMenu

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melrovio.ru.base.BaseViewModel
import com.melrovio.ru.base.adapters.BaseRowHolder
import com.melrovio.ru.base.navigation.NavigationBuilder
import com.melrovio.ru.base.toolbar.ToolbarBuilder
import com.melrovio.ru.utils.DebugMenuManager

class DebugMenuViewModel(application: Application) : BaseViewModel(application) {

    private val _items = MutableLiveData<List<BaseRowHolder>>()
    val items: LiveData<List<BaseRowHolder>> get() = _items

    init {
        stateToolbar.value = ToolbarBuilder.newBuilder()
            .isShown(true)
            .setTitle("Debug menu")
            .hasNavigationIcon(true)
            .build()
        stateBottomBar.value = NavigationBuilder.newBuilder().isShown(false).build()

        _items.value = DebugMenuManager.DebugOptions.values().map { option ->
            ItemDebugMenuSwitchHolder(option) { debugMenuManager.toggleFlag(option) }
        }
    }
}
