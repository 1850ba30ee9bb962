/*
 * Builds a list-adapter delegate that puts a BaseTextArrow1Holder row's text into the title view
 * and sends taps on the row to that row's onClick handler.
 */
package com.melrovio.ru.base.adapters

import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.melrovio.ru.databinding.ItemBaseTextArrowBinding

fun adapterBaseTextArrow1Delegate() = adapterDelegateViewBinding<BaseTextArrow1Holder, BaseRowHolder, ItemBaseTextArrowBinding>(
    { inflater, container -> ItemBaseTextArrowBinding.inflate(inflater, container, false) }
) {
    // The listener is set once per created view but reads item at tap time, so it passes whichever
    // row is bound then; a null onClick ignores the tap.
    binding.root.setOnClickListener {
        item.onClick?.invoke(item)
    }

    fun bindItem(){
        binding.tvTitle.text = item.text
    }

    bind { bindItem() }
}
