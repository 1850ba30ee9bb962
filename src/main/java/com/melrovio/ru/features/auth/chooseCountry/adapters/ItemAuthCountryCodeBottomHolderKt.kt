/*
 * Creates the adapter delegate that renders ItemAuthCountryCodeBottomHolder rows with the
 * country-code layout. Each bind fills in the flag icon and name, applies the bottom-rounded row
 * background, colours the name by selection and points the click at the row's callback.
 */
@file:JvmName("ItemAuthCountryCodeBottomHolderKt")

package com.melrovio.ru.features.auth.chooseCountry.adapters

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.melrovio.ru.R
import com.melrovio.ru.base.adapters.BaseRowHolder
import com.melrovio.ru.base.adapters.baseAdapterDelegate
import com.melrovio.ru.databinding.ItemAuthCountryCodeBinding
import com.melrovio.ru.utils.getColorCompat

fun adapterAuthCountryBottomDelegate(): AdapterDelegate<List<BaseRowHolder>> =
    baseAdapterDelegate<ItemAuthCountryCodeBottomHolder, ItemAuthCountryCodeBinding>(
        {
            layoutInflater, root -> ItemAuthCountryCodeBinding.inflate(layoutInflater, root, false)
        }
    ) {
        bind {
            binding.ivCountryBall.setImageResource(item.country.iconResource)
            binding.tvCountryName.setText(item.country.countryName)
            binding.root.setBackgroundResource(R.drawable.background_r10_row_bottom)
            // Selected rows use text_link and others use text_comment; both branches set a colour,
            // so a recycled view never keeps a stale one.
            binding.tvCountryName.setTextColor(
                binding.root.context.getColorCompat(
                    if (item.isSelected) R.color.text_link else R.color.text_comment
                )
            )
            // Reassigned on every bind, so a recycled view calls the current item's callback.
            binding.root.setOnClickListener { item.doOnClick(item.country) }
        }
    }
