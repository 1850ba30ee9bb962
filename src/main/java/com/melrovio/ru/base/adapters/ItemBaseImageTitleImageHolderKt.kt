/*
 * Renders a list row with a title between two images, for a delegate-based list adapter. Each view
 * holder inflates the row layout once. Every bind then copies the title and both drawables from
 * the current item and attaches its click callbacks.
 */
package com.melrovio.ru.base.adapters

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.melrovio.ru.databinding.ItemBaseImageTitleImageBinding
import com.melrovio.ru.utils.getDrawableCompat

fun adapterItemBaseImageTitleImageDelegate(): AdapterDelegate<List<BaseRowHolder>> =
    adapterDelegateViewBinding<ItemBaseImageTitleImageHolder, BaseRowHolder, ItemBaseImageTitleImageBinding>(
        { layoutInflater, root -> ItemBaseImageTitleImageBinding.inflate(layoutInflater, root, false) }
    ) {
        binding.root.setOnClickListener { item.onClick?.invoke(item) }
        bind {
            binding.tvTitle.text = item.title
            binding.ivImageLeft.setImageDrawable(context.getDrawableCompat(item.imageLeftResId))
            binding.ivImageRight.setImageDrawable(context.getDrawableCompat(item.imageRightResId))
            // Set again on every bind, so a recycled row calls the callback of the item it now
            // shows.
            binding.ivImageRight.setOnClickListener {
                item.onClickImageRight()
            }
            // Replaces the generic row click listener set above once the item is bound.
            binding.root.setOnClickListener {
                item.onClickItem()
            }
        }
    }
