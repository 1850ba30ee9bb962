/*
 * Builds a list adapter delegate for a top-position country row: it inflates the country-code
 * binding, then on each bind shows the country's icon and name, applies the top-row background,
 * colors the name by selection state, and sends taps to the item's callback.
 */
@file:JvmName("ItemAuthCountryCodeTopHolderKt")

package com.melrovio.ru.features.auth.chooseCountry.adapters

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.melrovio.ru.R
import com.melrovio.ru.base.adapters.BaseRowHolder
import com.melrovio.ru.base.adapters.baseAdapterDelegate
import com.melrovio.ru.databinding.ItemAuthCountryCodeBinding
import com.melrovio.ru.utils.getColorCompat

fun adapterAuthCountryTopDelegate(): AdapterDelegate<List<BaseRowHolder>> = baseAdapterDelegate<ItemAuthCountryCodeTopHolder, ItemAuthCountryCodeBinding>(
    { layoutInflater, viewGroup -> ItemAuthCountryCodeBinding.inflate(layoutInflater, viewGroup, false) }
) {
    bind {
        binding.apply {
            ivCountryBall.setImageResource(item.country.iconResource)
            tvCountryName.setText(item.country.countryName)
            root.setBackgroundResource(R.drawable.background_r10_row_top)
            // Both branches set a color, so a recycled row never keeps the highlight from a
            // previously selected country.
            tvCountryName.setTextColor(
                if(item.isSelected) binding.root.context.getColorCompat(R.color.text_link)
                else binding.root.context.getColorCompat(R.color.text_comment)
            )
            // Replaces the row's default click listener with the country selection callback
            root.setOnClickListener {
                // The item is read when the tap happens, so the callback receives the country
                // currently bound to this row.
                item.doOnClick.invoke(item.country)
            }
        }
    }
}
