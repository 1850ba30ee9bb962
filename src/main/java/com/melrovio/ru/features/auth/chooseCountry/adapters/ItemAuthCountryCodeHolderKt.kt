/*
 * Supplies a list delegate for country-code rows in a mixed BaseRowHolder list. Each bind fills
 * the flag, code and name from the item's country, styles the row by selection and position, and
 * sets its click.
 */
package com.melrovio.ru.features.auth.chooseCountry.adapters

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.melrovio.ru.R
import com.melrovio.ru.base.adapters.BaseRowHolder
import com.melrovio.ru.databinding.ItemAuthCountryCodeBinding
import com.melrovio.ru.utils.getColorCompat

// Base row behaviour: a click on the row goes to the item's own onClick, if any
private val baseAdapterDelegateInit : AdapterDelegateViewBindingViewHolder<ItemAuthCountryCodeHolder, ItemAuthCountryCodeBinding>.() -> Unit = {
    binding.root.setOnClickListener { item.onClick?.invoke(item) }
}

/**
 * Claims only ItemAuthCountryCodeHolder rows, leaving other BaseRowHolder items to other delegates
 * in the same list.
 */
fun adapterAuthCountryDelegate(): AdapterDelegate<List<BaseRowHolder>> =
    adapterDelegateViewBinding<ItemAuthCountryCodeHolder, BaseRowHolder, ItemAuthCountryCodeBinding>(
    viewBinding = { layoutInflater, root ->
        ItemAuthCountryCodeBinding.inflate(layoutInflater, root, false)
    },
    on = { item, _, _ ->
        item is ItemAuthCountryCodeHolder
    },
    block = {
            baseAdapterDelegateInit()
            bind {
                binding.ivCountryBall.setImageResource(item.country.iconResource)
                binding.tvCountryCode.text = item.country.code
                binding.tvCountryName.text = item.country.countryName
                // The selected country shows in the link colour, and every other country shows in
                // the comment colour.
                binding.tvCountryName.setTextColor(
                    binding.root.context.getColorCompat(
                        if (item.isSelected) R.color.text_link_default else R.color.text_comment_default
                    )
                )
                binding.root.setBackgroundResource(
                    when {
                        // isTop is tested first, so a row flagged both top and bottom gets the top
                        // shape.
                        item.isTop -> R.drawable.background_r16_row_top
                        item.isBottom -> R.drawable.background_r16_row_bottom
                        else -> R.color.row_primary_default
                    }
                )
                // This replaces the listener from baseAdapterDelegateInit, so a click calls
                // doOnClick with the country rather than onClick.
                binding.root.setOnClickListener {
                    item.doOnClick(item.country)
                }
            }
        }
)
