/*
 * Creates the adapter delegate for AddSubjectRegular4Holder rows: it inflates their layout, passes
 * taps to the row's callback and shows the name on each bind.
 */
package com.melrovio.ru.features.subjectList.adapter

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.melrovio.ru.base.adapters.BaseRowHolder
import com.melrovio.ru.databinding.ItemAddSubjectRegular4Binding

fun adapterSubjectRegular4Delegate(): AdapterDelegate<List<BaseRowHolder>> = adapterDelegateViewBinding<AddSubjectRegular4Holder, BaseRowHolder, ItemAddSubjectRegular4Binding>(
    { layoutInflater, root -> ItemAddSubjectRegular4Binding.inflate(layoutInflater, root, false) },
    { item, _, _ -> item is AddSubjectRegular4Holder }) {

    val root = binding.root

    // There is one listener per created view, and item resolves to the currently bound row when
    // the view is tapped.
    root.setOnClickListener {
        item.onClick?.invoke(item)
    }

    bind {
        binding.tvTitle.text = item.name
    }
}
