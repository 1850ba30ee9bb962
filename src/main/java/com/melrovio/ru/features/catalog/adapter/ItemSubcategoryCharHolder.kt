package com.melrovio.ru.features.catalog.adapter

import com.melrovio.ru.base.adapters.BaseRowHolder

/**
 * Row holding a single character label; built with the base holder's default id and no click
 * handler.
 */
class ItemSubcategoryCharHolder(val char: String): BaseRowHolder()
