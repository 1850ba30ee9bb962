package com.melrovio.ru.features.subjectList.adapter

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.melrovio.ru.base.adapters.BaseRowHolder
import com.melrovio.ru.databinding.ItemPhotoRegular6Binding

/**
 * The close and repeat buttons both pass this photoId to their callbacks, so one id identifies the
 * photo for either action.
 */
class PhotoRegular6Holder(val photoId: String, val toRepeat: (String) -> Unit, val toRemove: (String) -> Unit) : BaseRowHolder()

fun adapterPhotoRegular6Delegate(): AdapterDelegate<List<BaseRowHolder>> = adapterDelegateViewBinding<PhotoRegular6Holder, BaseRowHolder, ItemPhotoRegular6Binding>(
    { layoutInflater, root -> ItemPhotoRegular6Binding.inflate(layoutInflater, root, false) }
) {
    // Row click is forwarded to the item's own handler, if it has one
    binding.root.setOnClickListener {
        item.onClick?.invoke(item)
    }
    bind {
        // Callbacks come from the item bound now, the photo id from the item current at click time
        val boundItem = item
        // Both listeners are replaced on every bind, so a recycled view never keeps the previous
        // item's callbacks.
        binding.ibClose.setOnClickListener {
            boundItem.toRemove.invoke(item.photoId)
        }
        // The repeat button gets the same photo id as the close button. Only the callback differs.
        binding.pbAction.setOnClickListener {
            boundItem.toRepeat.invoke(item.photoId)
        }
    }
}
