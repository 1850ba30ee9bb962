/*
 * Builds an adapter delegate that shows ItemBaseTitleValueHolder rows in
 * ItemBaseTitleValueBinding. A row click passes the item to its optional onClick. A value click
 * calls onClickValue.
 */
package com.melrovio.ru.base.adapters

import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.melrovio.ru.databinding.ItemBaseTitleValueBinding

fun adapterItemBaseTitleValueDelegate() =
  adapterDelegateViewBinding<ItemBaseTitleValueHolder, BaseRowHolder, ItemBaseTitleValueBinding>(
    { layoutInflater, root -> ItemBaseTitleValueBinding.inflate(layoutInflater, root, false) },
    on = { item, _, _ -> item is ItemBaseTitleValueHolder }
  ) {
    // Set once per created view, not per bind; it reads whichever item is bound at click time, and
    // a null onClick does nothing.
    binding.root.setOnClickListener {
      item.onClick?.invoke(item)
    }

    bind {
      item.apply {
        binding.apply {
          tvTitle.text = title
          tvValue.text = value
          // Replaced on every bind so the value click reaches the current item's callback.
          tvValue.setOnClickListener { onClickValue.invoke() }
        }
      }
    }
  }
