/*
 * Builds the list adapter delegate that inflates the first banner layout for ItemMainBanner1Holder
 * rows. It loads the banner image and wires two click paths: the action button and the whole row.
 */
@file:JvmName("ItemMainBanner1HolderKt")

package com.melrovio.ru.features.main.adapters

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.melrovio.data.network.GlideApp
import com.melrovio.ru.base.adapters.BaseRowHolder
import com.melrovio.ru.databinding.ItemMainBanner1Binding

/**
 * Matches only ItemMainBanner1Holder items; other BaseRowHolder rows are left for other delegates.
 */
fun adapterMainBanner1Delegate(): AdapterDelegate<List<BaseRowHolder>> =
    adapterDelegateViewBinding<ItemMainBanner1Holder, BaseRowHolder, ItemMainBanner1Binding>(
        { layoutInflater, root -> ItemMainBanner1Binding.inflate(layoutInflater, root, false) },
        on = { item, _, _ -> item is ItemMainBanner1Holder },
        block = {
            bind {
                GlideApp.with(binding.root).load(item.imageUrl).into(binding.sdvBanner)
                // The listener is reassigned on every bind, so a recycled view calls the current
                // item's action.
                binding.pbAction.setOnClickListener {
                    item.onClickAction()
                }
            }

            binding.root.setOnClickListener {
                // Set once when the view is created, outside bind; it reads item at click time and
                // does nothing when onClick is null.
                item.onClick?.invoke(item)
            }
        }
    )
