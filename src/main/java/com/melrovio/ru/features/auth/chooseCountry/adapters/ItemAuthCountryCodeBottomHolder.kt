/*
 * Row model for one country entry, with its selection flag and a tap callback that receives the
 * country.
 */
package com.melrovio.ru.features.auth.chooseCountry.adapters

import com.melrovio.ru.base.adapters.BaseRowHolder
import com.melrovio.ru.features.auth.model.Country

class ItemAuthCountryCodeBottomHolder(
    val country: Country,
    val isSelected: Boolean,
    val doOnClick: (Country) -> Unit
) : BaseRowHolder()
