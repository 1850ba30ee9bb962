/*
 * Defines a row that holds a single character-label string, and the delegate that shows it as the
 * root text view in the primary text color.
 */
package com.melrovio.ru.features.catalog.adapter

import androidx.core.content.ContextCompat
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.melrovio.ru.R
import com.melrovio.ru.base.adapters.BaseRowHolder
import com.melrovio.ru.base.adapters.baseAdapterDelegate
import com.melrovio.ru.databinding.ItemSubcategoryCharBinding

/**
 * Passes no id or click handler to BaseRowHolder.
 */
class ItemSubcategoryCharHolder(val char: String): BaseRowHolder()

fun adapterSubcategoryCharDelegate(): AdapterDelegate<List<BaseRowHolder>>
     = baseAdapterDelegate<ItemSubcategoryCharHolder, ItemSubcategoryCharBinding>(
        { layoutInflater, root -> ItemSubcategoryCharBinding.inflate(layoutInflater, root, false) }) {

        bind {
            // The binding root is itself the text view, so no child lookup is needed.
            binding.root.text = item.char
            binding.root.setTextColor(ContextCompat.getColor(context, R.color.text_primary))
        }
    }
