/*
 * Builds the list delegate for PhotoRegular2Holder rows, which only show the row's URI as an image
 * and have no click handling.
 */
@file:JvmName("PhotoRegular2HolderKt")

package com.melrovio.ru.features.subjectList.adapter

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.melrovio.ru.base.adapters.BaseRowHolder
import com.melrovio.ru.base.adapters.baseAdapterDelegate
import com.melrovio.ru.databinding.ItemPhotoRegular2Binding

/**
 * Inflation passes false for attaching to the parent, so the list attaches each row view itself.
 */
fun adapterPhotoRegular2Delegate(): AdapterDelegate<List<BaseRowHolder>> = baseAdapterDelegate<PhotoRegular2Holder, ItemPhotoRegular2Binding>(
    { layoutInflater, root ->
        ItemPhotoRegular2Binding.inflate(
            layoutInflater,
            root,
            false
        )
    }
) {
    bind {
        binding.sdvPhoto.setImageURI(item.uri)
    }
}
