/*
 * Row model with no data, used as the divider between country rows.
 */
package com.melrovio.ru.features.auth.chooseCountry.adapters

import com.melrovio.ru.base.adapters.BaseRowHolder

class ItemAuthCountryCodeDividerHolder : BaseRowHolder()
