/*
 * Defines a row type with no fields and the delegate that inflates ItemPhotoRegular5Binding for
 * it, wiring a row click and binding no per-item data.
 */
package com.melrovio.ru.features.subjectList.adapter

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.melrovio.ru.base.adapters.BaseRowHolder
import com.melrovio.ru.databinding.ItemPhotoRegular5Binding

class PhotoRegular5Holder : BaseRowHolder()

fun adapterPhotoRegular5Delegate(): AdapterDelegate<List<BaseRowHolder>> = adapterDelegateViewBinding<PhotoRegular5Holder, BaseRowHolder, ItemPhotoRegular5Binding>(
    { layoutInflater, root -> ItemPhotoRegular5Binding.inflate(layoutInflater, root, false) }
) {
    // Row click is forwarded to the item's own handler, if it has one
    binding.root.setOnClickListener {
        // The listener is set once per view holder and reads item when clicked, so it reaches the
        // row bound at that moment; a null handler does nothing.
        item.onClick?.invoke(item)
    }
    bind {
    }
}
