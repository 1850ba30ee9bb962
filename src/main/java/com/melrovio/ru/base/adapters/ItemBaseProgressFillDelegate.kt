/*
 * Builds an adapter delegate for ItemBaseProgressFillHolder rows. It inflates the binding and
 * matches items by type. It wires only a click handler and copies no item data into the views.
 */
@file:JvmName("ItemBaseProgressFillHolderKt")

package com.melrovio.ru.base.adapters

import android.view.LayoutInflater
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.melrovio.ru.databinding.ItemBaseProgressFillBinding

fun adapterItemBaseProgressFillDelegate(): AdapterDelegate<List<BaseRowHolder>> =
    adapterDelegateViewBinding<ItemBaseProgressFillHolder, BaseRowHolder, ItemBaseProgressFillBinding>(
        { layoutInflater, root -> ItemBaseProgressFillBinding.inflate(layoutInflater, root, false) },
        { item, _, _ -> item is ItemBaseProgressFillHolder },
        block = {
            binding.root.setOnClickListener {
                // onClick is nullable, so a null callback makes the tap do nothing.
                item.onClick?.invoke(item)
            }
            bind {
            }
        },
        layoutInflater = { parent -> LayoutInflater.from(parent.context) }
    )
