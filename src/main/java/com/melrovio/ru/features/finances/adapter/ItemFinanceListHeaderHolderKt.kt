/*
 * Builds the adapter delegate that inflates and binds the finance list header row.
 */
package com.melrovio.ru.features.finances.adapter

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.melrovio.ru.base.adapters.BaseRowHolder
import com.melrovio.ru.base.adapters.baseAdapterDelegate
import com.melrovio.ru.databinding.ItemFinanceListHeaderBinding

/**
 * Inflates without attaching to the parent, because the list attaches item views itself.
 */
fun adapterFinanceListHeaderDelegate(): AdapterDelegate<List<BaseRowHolder>> =
    baseAdapterDelegate<ItemFinanceListHeaderHolder, ItemFinanceListHeaderBinding>(
        { layoutInflater, root ->
            ItemFinanceListHeaderBinding.inflate(layoutInflater, root, false)
        }
    ) {
        bind {
        }
    }
