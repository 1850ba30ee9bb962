package com.melrovio.ru.features.debugMenu

import com.melrovio.ru.base.adapters.BaseRowHolder
import com.melrovio.ru.utils.DebugMenuManager

class ItemDebugMenuSwitchHolder(
    val debugOptions: DebugMenuManager.DebugOptions,
    val onClickItem: () -> Unit
) : BaseRowHolder()
