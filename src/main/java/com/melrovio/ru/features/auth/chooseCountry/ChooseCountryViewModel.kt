/*
 * Backs the country-code picker screen. It builds rows for every country, sorted by name and
 * separated by dividers, and marks the row that matches the country passed in the bundle. A tap
 * publishes the chosen country through `country` and navigates up. initWithBundle must run before
 * countryList is first read, because the lazy list reads selectedCountry only once.
 */
package com.melrovio.ru.features.auth.chooseCountry

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melrovio.ru.R
import com.melrovio.ru.base.BaseViewModel
import com.melrovio.ru.base.adapters.BaseRowHolder
import com.melrovio.ru.base.navigation.NavigationBuilder
import com.melrovio.ru.base.toolbar.ToolbarBuilder
import com.melrovio.ru.features.auth.chooseCountry.adapters.ItemAuthCountryCodeDividerHolder
import com.melrovio.ru.features.auth.chooseCountry.adapters.ItemAuthCountryCodeHolder
import com.melrovio.ru.features.auth.model.Country
import com.melrovio.ru.utils.getString

class ChooseCountryViewModel(application: Application) : BaseViewModel(application) {

    private val _country = MutableLiveData<Country>()
    val country: LiveData<Country> = _country

    /**
     * Stays the default until initWithBundle replaces it from the bundle.
     */
    private var selectedCountry = Country.RUSSIA

    /**
     * Built on first access and never rebuilt, so later changes to selectedCountry do not reach
     * the rows.
     */
    val countryList: List<BaseRowHolder> by lazy {
        buildList<BaseRowHolder> {
            // Shared by every row; it sets the value before navigating up, so observers get the
            // choice as the screen leaves.
            val doOnClick: (Country) -> Unit = {
                _country.value = it
                navigateUp()
            }

            val list = Country.values()
                .sortedBy {
                    it.countryName
                }

            // isTop and isBottom flag only the first and last country rows; with 3 countries,
            // indices 0 and 2.
            list.forEachIndexed { index, item ->
                add(
                    ItemAuthCountryCodeHolder(
                        country = item,
                        isSelected = item == selectedCountry,
                        doOnClick = doOnClick,
                        isTop = index == 0,
                        isBottom = list.lastIndex == index
                    )
                )

                add(ItemAuthCountryCodeDividerHolder())
            }

            // drop the trailing divider
            if (isNotEmpty()) {
                // With 3 countries the loop adds 6 entries, and removing the last leaves 5,
                // alternating row and divider.
                removeAt(size - 1)
            }
        }
    }

    override fun initWithBundle(value: Bundle) {
        // Falls back to 0 when the bundle lacks the key stored under that string resource.
        selectedCountry = Country.getByIconResources(
            value.getInt(getString(R.string.enter_phone_selected_country), 0)
        )

        stateToolbar.value = ToolbarBuilder.newBuilder()
            .setTitle("Код страны")
            .hasNavigationIcon(false)
            .hasShadow(false)
            .isShown(true)
            .hasExitCross(true)
            .build()

        stateBottomBar.value = NavigationBuilder.newBuilder()
            .isShown(false)
            .build()
    }
}
