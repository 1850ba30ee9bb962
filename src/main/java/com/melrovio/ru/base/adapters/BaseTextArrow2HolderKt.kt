/*
 * Builds the adapter delegate for BaseTextArrow2Holder rows: each bind fills the category and
 * subcategory views, and root taps go to the bound row's handler.
 */
package com.melrovio.ru.base.adapters

import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.melrovio.ru.databinding.ItemBaseTextArrow2Binding

fun adapterBaseTextArrow2Delegate() = adapterDelegateViewBinding<BaseTextArrow2Holder, BaseRowHolder, ItemBaseTextArrow2Binding>(
    { inflater, container -> ItemBaseTextArrow2Binding.inflate(inflater, container, false) }
) {
    // Reads item at tap time rather than capturing it, since views are reused for other rows.
    binding.root.setOnClickListener {
        item.onClick?.invoke(item)
    }

    fun bindItem(){
        binding.tvCategory.text = item.categoryName
        binding.tvSubcategory.text = item.subcategoryName
    }

    // Both texts are rewritten on every bind so a recycled view never keeps a previous row's
    // names.
    bind { bindItem() }
}
