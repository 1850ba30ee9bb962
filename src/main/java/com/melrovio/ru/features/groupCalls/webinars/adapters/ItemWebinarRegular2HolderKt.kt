/*
 * Supplies an adapter delegate that renders ItemWebinarRegular2Holder rows in a BaseRowHolder
 * list, filling five text views from the holder's data on each bind.
 */
package com.melrovio.ru.features.groupCalls.webinars.adapters

import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.melrovio.ru.base.adapters.BaseRowHolder
import com.melrovio.ru.databinding.ItemWebinarRegular2Binding

fun adapterItemWebinarRegular2Delegate() = adapterDelegateViewBinding<ItemWebinarRegular2Holder, BaseRowHolder, ItemWebinarRegular2Binding>(
    {  layoutInflater, root -> ItemWebinarRegular2Binding.inflate(layoutInflater, root, false) }
) {
    // Set once per view; item is read at click time, so taps report the currently bound row, and a
    // null onClick ignores them.
    binding.root.setOnClickListener {
        item.onClick?.invoke(item)
    }

    bind {
        binding.run {
            val data = item.data
            tvTitle.text = data.title
            tvDate.text = data.date
            tvCost.text = data.cost
            tvMembersLimit.text = data.membersLimit
            tvDescription.text = data.description
        }
    }
}
