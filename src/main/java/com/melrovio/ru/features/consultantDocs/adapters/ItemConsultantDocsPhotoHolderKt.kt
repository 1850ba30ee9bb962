/*
 * Builds the list delegate for a single photo row. The regular photo layout is inflated without
 * attaching it to the parent, and each bind loads the holder's photoUrl into sdvPhoto through
 * Glide.
 */
@file:JvmName("ItemConsultantDocsPhotoHolderKt")

package com.melrovio.ru.features.consultantDocs.adapters

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.melrovio.data.network.GlideApp
import com.melrovio.ru.base.adapters.BaseRowHolder
import com.melrovio.ru.base.adapters.baseAdapterDelegate
import com.melrovio.ru.databinding.ItemConsultantDocsPhotoRegularBinding

fun adapterConsultantDocsPhotoDelegate()
        : AdapterDelegate<List<BaseRowHolder>> = baseAdapterDelegate<ItemConsultantDocsPhotoHolder, ItemConsultantDocsPhotoRegularBinding>(
    { layoutInflater, root ->
        ItemConsultantDocsPhotoRegularBinding.inflate(
            layoutInflater,
            root,
            false
        )
    }
) {
    bind {
        // The request is tied to the row's root view, and binding a recycled row starts a new load
        // into the same sdvPhoto target.
        GlideApp.with(binding.root).load(item.photoUrl).into(binding.sdvPhoto)
    }
}
