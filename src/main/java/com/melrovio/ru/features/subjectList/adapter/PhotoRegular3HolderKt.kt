package com.melrovio.ru.features.subjectList.adapter

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.melrovio.ru.base.adapters.BaseRowHolder
import com.melrovio.ru.base.adapters.baseAdapterDelegate
import com.melrovio.ru.databinding.ItemPhotoRegular3Binding

/**
 * Delegate for photo rows of type PhotoRegular3Holder; the binding is inflated with attachToRoot
 * false because the list attaches the row itself.
 */
fun adapterPhotoRegular3Delegate(): AdapterDelegate<List<BaseRowHolder>> =
    baseAdapterDelegate<PhotoRegular3Holder, ItemPhotoRegular3Binding>(
        { layoutInflater, root ->
            ItemPhotoRegular3Binding.inflate(
                layoutInflater,
                root,
                false
            )
        }
    ) {
        bind {
            // boundItem is captured at bind time, so the listeners call the callbacks of this bound item;
            // the uri is read from item when clicked.
            val boundItem = item

            binding.ivPhoto.setImageURI(item.uri)

            binding.ibClose.setOnClickListener {
                boundItem.toRemove.invoke(item.uri)
            }

            binding.pbAction.setOnClickListener {
                boundItem.toRepeat.invoke(item.uri)
            }
        }
    }
