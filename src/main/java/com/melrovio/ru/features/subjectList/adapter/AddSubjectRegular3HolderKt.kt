/*
 * Creates the adapter delegate for AddSubjectRegular3Holder rows: it shows the subcategory name
 * and cost text and passes taps to the row's callback.
 */
package com.melrovio.ru.features.subjectList.adapter

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.melrovio.ru.base.adapters.BaseRowHolder
import com.melrovio.ru.databinding.ItemAddSubjectRegular3Binding

fun adapterSubjectRegular3Delegate(): AdapterDelegate<List<BaseRowHolder>> = adapterDelegateViewBinding<AddSubjectRegular3Holder, BaseRowHolder, ItemAddSubjectRegular3Binding>(
    { layoutInflater, root -> ItemAddSubjectRegular3Binding.inflate(layoutInflater, root, false) },
    { item, _, _ -> item is AddSubjectRegular3Holder }) {

    val root = binding.root

    // This listener is registered once per created view, and item is read at click time, so it is
    // the row currently bound.
    root.setOnClickListener {
        item.onClick?.invoke(item)
    }

    bind {
        binding.tvTitle.text = item.data.subcategory.name
        binding.tvPrice.text = item.data.costText
    }
}
