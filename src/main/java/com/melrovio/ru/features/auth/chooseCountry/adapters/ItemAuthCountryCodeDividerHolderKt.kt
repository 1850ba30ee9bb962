/*
 * Supplies the adapter delegate for divider rows in the country-code list: it inflates the shared
 * divider layout without attaching it, then indents it on bind.
 */
@file:JvmName("ItemAuthCountryCodeDividerHolderKt")

package com.melrovio.ru.features.auth.chooseCountry.adapters

import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.melrovio.ru.base.adapters.BaseRowHolder
import com.melrovio.ru.base.adapters.baseAdapterDelegate
import com.melrovio.ru.databinding.ItemBaseDividerBinding
import com.melrovio.ru.utils.dpToPixSize

fun adapterAuthCountryDividerDelegate(): AdapterDelegate<List<BaseRowHolder>> =
    baseAdapterDelegate<ItemAuthCountryCodeDividerHolder, ItemBaseDividerBinding>(
        { layoutInflater, root -> ItemBaseDividerBinding.inflate(layoutInflater, root, false) }
    ) {
        // Runs on every bind, and the layout params are cast to RecyclerView.LayoutParams, so the
        // item must sit inside a RecyclerView.
        bind {
            // Indent the divider by 56dp from the left edge
            binding.root.layoutParams = (binding.root.layoutParams as RecyclerView.LayoutParams)
                .apply {
                    leftMargin = context.dpToPixSize(56f)
                }
        }
    }
