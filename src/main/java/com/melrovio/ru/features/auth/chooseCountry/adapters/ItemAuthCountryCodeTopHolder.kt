/*
 * Holds one country row's data: the country, its selected state, and the callback run with it.
 */
package com.melrovio.ru.features.auth.chooseCountry.adapters

import com.melrovio.ru.base.adapters.BaseRowHolder
import com.melrovio.ru.features.auth.model.Country

class ItemAuthCountryCodeTopHolder(
    val country: Country,
    val isSelected : Boolean,
    val doOnClick: (country : Country) -> Unit
) : BaseRowHolder()
