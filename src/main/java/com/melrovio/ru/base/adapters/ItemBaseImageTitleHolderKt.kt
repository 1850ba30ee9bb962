/*
 * Builds the list delegate for ItemBaseImageTitleHolder rows. It inflates the image-title layout,
 * and on each bind it fills the title, loads the drawable for the holder's resource id and makes
 * the holder's callback the row's click action.
 */
package com.melrovio.ru.base.adapters

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.melrovio.ru.databinding.ItemBaseImageTitleBinding
import com.melrovio.ru.utils.getDrawableCompat

fun adapterItemBaseImageTitleDelegate(): AdapterDelegate<List<BaseRowHolder>> =
    baseAdapterDelegate<ItemBaseImageTitleHolder, ItemBaseImageTitleBinding>(
        { layoutInflater, root -> ItemBaseImageTitleBinding.inflate(layoutInflater, root, false) }
    ) {
        bind {
            binding.tvTitle.text = item.title
            binding.ivImage.setImageDrawable(context.getDrawableCompat(item.imageResId))

            // Replaces the default row click listener with the holder's own callback
            binding.root.setOnClickListener {
                // The listener is set anew on every bind, so a recycled row runs the callback of
                // the item it now shows.
                item.onClickValue.invoke()
            }
        }
    }
