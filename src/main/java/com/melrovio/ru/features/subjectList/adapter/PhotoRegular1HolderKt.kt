/*
 * Builds the list delegate for PhotoRegular1Holder rows: it shows each row's URI as an image and
 * passes that URI to the row's removal callback when close is tapped.
 */
@file:JvmName("PhotoRegular1HolderKt")

package com.melrovio.ru.features.subjectList.adapter

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.melrovio.ru.base.adapters.BaseRowHolder
import com.melrovio.ru.base.adapters.baseAdapterDelegate
import com.melrovio.ru.databinding.ItemPhotoRegular1Binding

fun adapterPhotoRegular1Delegate(): AdapterDelegate<List<BaseRowHolder>> =
    baseAdapterDelegate<PhotoRegular1Holder, ItemPhotoRegular1Binding>(
        { layoutInflater, root ->
            ItemPhotoRegular1Binding.inflate(
                layoutInflater,
                root,
                false
            )
        }
    ) {

        bind {
            binding.ivPhoto.setImageURI(item.uri)
            // The listener is set again on every bind, so a recycled view reports the URI of the
            // row it now shows, not an earlier one.
            binding.ibClose.setOnClickListener {
                item.toRemove.invoke(item.uri)
            }
        }
    }
