/*
 * Row model for one country in the selection list, carrying its selection state, click callback
 * and top and bottom position flags.
 */
package com.melrovio.ru.features.auth.chooseCountry.adapters

import com.melrovio.ru.base.adapters.BaseRowHolder
import com.melrovio.ru.features.auth.model.Country

class ItemAuthCountryCodeHolder(
        val country: Country,
        val isSelected: Boolean,
        val doOnClick: (Country) -> Unit,
        val isTop: Boolean,
        val isBottom: Boolean


) : BaseRowHolder()
