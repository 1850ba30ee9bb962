package com.melrovio.ru.features.catalog.adapter

import com.melrovio.ru.base.adapters.BaseRowHolder

/**
 * Footer row holder; it carries only an action callback and no data.
 */
class MainFooter1Holder(
    val doAction: () -> Unit
) : BaseRowHolder()
