/*
 * Builds a RecyclerView adapter delegate that shows ItemBaseImageTitleSubtitleHolder rows from a
 * BaseRowHolder list. It inflates the view binding, then on each bind fills the title, subtitle
 * and image from the item.
 */
@file:JvmName("ItemBaseImageTitleSubtitleHolderKt")

package com.melrovio.ru.base.adapters

import android.view.LayoutInflater
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.melrovio.ru.databinding.ItemBaseImageTitleSubtitleBinding
import com.melrovio.ru.utils.getDrawableCompat

fun adapterItemBaseImageTitleSubtitleDelegate(): AdapterDelegate<List<BaseRowHolder>> =
    adapterDelegateViewBinding<ItemBaseImageTitleSubtitleHolder, BaseRowHolder, ItemBaseImageTitleSubtitleBinding>(
        { layoutInflater, root -> ItemBaseImageTitleSubtitleBinding.inflate(layoutInflater, root, false) },
        { item, _, _ -> item is ItemBaseImageTitleSubtitleHolder },
        block = {
            binding.root.setOnClickListener {
                item.onClick?.invoke(item)
            }
            bind {
                binding.tvTitle.text = item.title
                binding.tvSubtitle.text = item.subtitle
                binding.ivImage.setImageDrawable(context.getDrawableCompat(item.imageResId))
                // This replaces the listener set once when the view holder was created. After the
                // first bind, a tap calls item.onClickValue() instead of onClick, and it uses the
                // item most recently bound to this view.
                binding.root.setOnClickListener {
                    item.onClickValue()
                }
            }
        },
        layoutInflater = { parent -> LayoutInflater.from(parent.context) }
    )
