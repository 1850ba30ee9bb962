/*
 * Builds the adapter delegate that draws ItemMainTopCategoryHolder rows. It inflates the tile
 * binding once per view. On each bind it shows the holder's imageResource, sets a label that
 * shortens two long names, and makes a tap on the root call onClickItem.
 */
@file:JvmName("ItemMainTopCategoryHolderKt")

package com.melrovio.ru.features.catalog.adapter

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.melrovio.ru.base.adapters.BaseRowHolder
import com.melrovio.ru.base.adapters.baseAdapterDelegate
import com.melrovio.ru.databinding.ItemMainTopCategoryBinding

fun adapterMainTopCategoryDelegate(): AdapterDelegate<List<BaseRowHolder>> =
    baseAdapterDelegate<ItemMainTopCategoryHolder, ItemMainTopCategoryBinding>(
        { layoutInflater, root -> ItemMainTopCategoryBinding.inflate(layoutInflater, root,false) }
    ) {
        bind {
            with(item) {
                binding.ivMainCategory.setImageResource(imageResource)
                // Long category names are shortened for the tile label
                binding.tvMainCategory.text = when(data.first.name) {
                    "Пункты выдачи заказов" -> "ПВЗ"
                    "Поставщики" -> "Поставщик"
                    else -> data.first.name
                }
                // The listener is set again on every bind, so a reused view calls the callback of
                // the item it now shows.
                binding.root.setOnClickListener {onClickItem()}
            }
        }
    }
