/*
 * Builds the adapter delegate that draws ItemFinanceListTitleHolder rows: it inflates the title
 * layout without attaching it to the parent, then writes the holder's title into its text view on
 * every bind.
 */
@file:JvmName("ItemFinanceListTitleHolderKt")

package com.melrovio.ru.features.finances.adapter

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.melrovio.ru.base.adapters.BaseRowHolder
import com.melrovio.ru.base.adapters.baseAdapterDelegate
import com.melrovio.ru.databinding.ItemFinanceListTitleBinding

fun adapterFinanceListTitleDelegate(): AdapterDelegate<List<BaseRowHolder>> =
    baseAdapterDelegate<ItemFinanceListTitleHolder, ItemFinanceListTitleBinding>(
        { layoutInflater, root ->
            ItemFinanceListTitleBinding.inflate(
                layoutInflater,
                root,
                false
            )
        }
    ) {
        // Each bind overwrites the text, so a recycled view never keeps an earlier row's title.
        bind {
            binding.tvTitle.text = item.title
        }
    }
