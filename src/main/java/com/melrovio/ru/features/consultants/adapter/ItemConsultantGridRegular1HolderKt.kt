/*
 * Builds the adapter delegate for the first consultant grid cell by inflating its view binding and
 * filling it from the holder's consultant. One click listener is set when the view is created, and
 * it reads the current item at click time. The bind block runs for each displayed row. It shows
 * the name, shows or hides the status badge, and shows the average rating with its count.
 */
@file:JvmName("ItemConsultantGridRegular1HolderKt")

package com.melrovio.ru.features.consultants.adapter

import android.view.View
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.melrovio.domain.iRepositories.entity.UserState
import com.melrovio.ru.base.adapters.BaseRowHolder
import com.melrovio.ru.databinding.ItemConsultantGridRegular1Binding

fun adapterItemConsultantGridRegular1Delegate() = adapterDelegateViewBinding<ItemConsultantGridRegular1Holder, BaseRowHolder, ItemConsultantGridRegular1Binding>(
    { layoutInflater, root -> ItemConsultantGridRegular1Binding.inflate(layoutInflater, root, false) }
) {
    itemView.setOnClickListener {
        // Since item is read when the click happens, a recycled view reports the row it currently
        // shows, and a null onClick ignores the tap.
        item.onClick?.let { click -> click(item) }
    }
    bind {
        val holder = item
        binding.tvFullName.text = holder.data.fullName
        // A NONE status hides the badge. Any other status sets its title and drawable from the
        // status values.
        if (holder.data.status == UserState.NONE) {
            binding.tvStatus.visibility = View.GONE
        } else {
            binding.tvStatus.visibility = View.VISIBLE
            binding.tvStatus.text = holder.data.status.title
            binding.tvStatus.background = getDrawable(holder.data.status.background)
        }
        // Average rating, or zero when there are no ratings yet
        val rating = if (holder.data.ratingCount == 0) 0F else holder.data.ratingSum.toFloat() / holder.data.ratingCount

        // The sum is converted to a float before dividing, so a sum of 9 over 2 ratings gives 4.5
        // rather than 4.
        binding.rbRating.rating = rating
        binding.tvRatingCount.text = holder.data.ratingCount.toString()
    }
}
