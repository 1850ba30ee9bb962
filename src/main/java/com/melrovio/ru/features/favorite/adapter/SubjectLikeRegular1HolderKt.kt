/*
 * Builds the list adapter delegate for SubjectLikeRegular1Holder rows: it inflates the item
 * layout, then on each bind sets the title and the image from its resource id. The list is typed
 * as BaseRowHolder so this delegate can sit beside the delegates of other row types.
 */
@file:JvmName("SubjectLikeRegular1HolderKt")

package com.melrovio.ru.features.favorite.adapter

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.melrovio.ru.base.adapters.BaseRowHolder
import com.melrovio.ru.base.adapters.baseAdapterDelegate
import com.melrovio.ru.databinding.ItemSubjectLikeRegular1Binding
import com.melrovio.ru.utils.getDrawableCompat

fun adapterSubjectLikeRegular1Delegate(): AdapterDelegate<List<BaseRowHolder>> =
    baseAdapterDelegate<SubjectLikeRegular1Holder, ItemSubjectLikeRegular1Binding>(
        { layoutInflater, root -> ItemSubjectLikeRegular1Binding.inflate(layoutInflater, root, false) }
    ) {
        bind {
            with(binding) {
                tvTitle.text = item.title
                ivImage.setImageDrawable(context.getDrawableCompat(item.imageResId))
                // Image taps run the item's action, apart from the row-level onClick.
                ivImage.setOnClickListener {
                    item.action()
                }
            }
        }
    }
