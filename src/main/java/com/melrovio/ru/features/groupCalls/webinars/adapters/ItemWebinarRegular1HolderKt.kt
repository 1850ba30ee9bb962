/*
 * Builds the list delegate for the first regular webinar row: it inflates that layout without
 * attaching it to the parent, then on each bind fills five text fields from the holder's data and
 * routes remove-button clicks to the holder's actions.
 */
package com.melrovio.ru.features.groupCalls.webinars.adapters

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.melrovio.ru.base.adapters.BaseRowHolder
import com.melrovio.ru.base.adapters.baseAdapterDelegate
import com.melrovio.ru.databinding.ItemWebinarRegular1Binding

fun adapterItemWebinarRegular1Delegate(): AdapterDelegate<List<BaseRowHolder>> = baseAdapterDelegate<ItemWebinarRegular1Holder, ItemWebinarRegular1Binding>(
    { layoutInflater, root -> ItemWebinarRegular1Binding.inflate(layoutInflater, root,false) }
) {
    bind {
        binding.tvTitle.text = item.data.title
        binding.tvDate.text = item.data.date
        binding.tvCost.text = item.data.cost
        binding.tvMembersLimit.text = item.data.membersLimit
        binding.tvDescription.text = item.data.description

        // The new listener replaces any earlier one, so after a view is recycled, clicks reach the
        // callback of the newly bound holder.
        binding.ibRemove.setOnClickListener {
            item.actions.toRemove()
        }
    }
}
