/*
 * Builds an adapter delegate for ItemChipsRegular1Holder rows. It inflates
 * ItemWorkDayRegular3Binding and copies the title into tvTitle on each bind.
 */
package com.melrovio.ru.base.adapters

import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.melrovio.ru.databinding.ItemWorkDayRegular3Binding

fun adapterChipsRegular1Delegate() =
  adapterDelegateViewBinding<ItemChipsRegular1Holder, BaseRowHolder, ItemWorkDayRegular3Binding>(
    { layoutInflater, root -> ItemWorkDayRegular3Binding.inflate(layoutInflater, root, false) },
    on = { item, _, _ -> item is ItemChipsRegular1Holder }
  ) {
    // Registered once per created view; a click passes the item bound at that moment to its
    // onClick, if one is set.
    binding.root.setOnClickListener {
      item.onClick?.invoke(item)
    }

    bind {
      item.apply {
        binding.apply {
          tvTitle.text = title
        }
      }
    }
  }
