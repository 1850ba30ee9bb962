/*
 * Builds the delegate that shows a PhotoRegular4Holder row, loading its photo by URL and reporting
 * its id when the row is closed.
 */
package com.melrovio.ru.features.subjectList.adapter

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.melrovio.data.network.GlideApp
import com.melrovio.ru.base.adapters.BaseRowHolder
import com.melrovio.ru.base.adapters.baseAdapterDelegate
import com.melrovio.ru.databinding.ItemPhotoRegular4Binding

fun adapterPhotoRegular4Delegate(): AdapterDelegate<List<BaseRowHolder>> =
    baseAdapterDelegate<PhotoRegular4Holder, ItemPhotoRegular4Binding>(
        { layoutInflater, root ->
            ItemPhotoRegular4Binding.inflate(
                layoutInflater,
                root,
                false
            )
        }
    ) {
        bind {
            // Glide is given the row's own view, so loading into a recycled row replaces that
            // view's earlier request.
            GlideApp.with(binding.root).load(item.urlPhoto).into(binding.ivPhoto)
            binding.ibClose.setOnClickListener {
                // Removal receives photoId, not the URL that was shown.
                item.toRemove.invoke(item.photoId)
            }
        }
    }
