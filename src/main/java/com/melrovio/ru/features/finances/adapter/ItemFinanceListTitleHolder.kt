/*
 * Row model that carries a single title string for the finance list adapter.
 */
package com.melrovio.ru.features.finances.adapter

import com.melrovio.ru.base.adapters.BaseRowHolder

class ItemFinanceListTitleHolder(val title: String) : BaseRowHolder()
