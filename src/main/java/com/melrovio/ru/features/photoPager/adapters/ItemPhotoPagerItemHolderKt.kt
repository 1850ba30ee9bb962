/*
 * Builds the adapter delegate for photo pager rows. It inflates the row layout without attaching
 * it to the parent, then loads each row's URL into its image view with Glide.
 */
package com.melrovio.ru.features.photoPager.adapters

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.melrovio.data.network.GlideApp
import com.melrovio.ru.base.adapters.BaseRowHolder
import com.melrovio.ru.base.adapters.baseAdapterDelegate
import com.melrovio.ru.databinding.ItemPhotoPagerItemBinding

fun adapterPhotoPagerItemDelegate(): AdapterDelegate<List<BaseRowHolder>> {
    return baseAdapterDelegate<ItemPhotoPagerItemHolder, ItemPhotoPagerItemBinding>(
        { layoutInflater, root -> ItemPhotoPagerItemBinding.inflate(layoutInflater, root, false) }
    ) {
        bind {
            // Glide's request follows the row's root view. Calling into() on the same image view
            // again clears the earlier request, so a recycled row does not show an old photo.
            GlideApp.with(binding.root).load(item.urlPhoto).into(binding.sdvPhoto)
        }
    }
}
