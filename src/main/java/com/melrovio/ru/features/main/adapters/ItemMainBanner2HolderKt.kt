/*
 * Builds the adapter delegate for ItemMainBanner2Holder rows. Each bind fills the button label,
 * title, message and image from the item and rebinds the button click. The row-wide click is wired
 * once, when the view is created.
 */
@file:JvmName("ItemMainBanner2HolderKt")

package com.melrovio.ru.features.main.adapters

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.melrovio.data.network.GlideApp
import com.melrovio.ru.base.adapters.BaseRowHolder
import com.melrovio.ru.databinding.ItemMainBanner2Binding

fun adapterMainBanner2Delegate(): AdapterDelegate<List<BaseRowHolder>> =
    adapterDelegateViewBinding<ItemMainBanner2Holder, BaseRowHolder, ItemMainBanner2Binding>(
        { layoutInflater, root -> ItemMainBanner2Binding.inflate(layoutInflater, root, false) },
        on = { item, _, _ -> item is ItemMainBanner2Holder },
        block = {
            bind {
                // The button label and its listener are both reset on each bind, so recycled views
                // never keep an earlier item's action.
                binding.pbAction.setText(item.titleAction)
                binding.pbAction.setOnClickListener {
                    item.onClickAction()
                }

                binding.tvTitle.text = item.title

                binding.tvMessage.text = item.message

                // Glide loads into sdvBanner scoped to the root view; a rebind replaces the
                // earlier request for that view.
                GlideApp.with(binding.root).load(item.imageUrl).into(binding.sdvBanner)
            }

            binding.root.setOnClickListener {
                // Row-wide click passes the bound item to onClick and is skipped when onClick is
                // null.
                item.onClick?.invoke(item)
            }
        }
    )
