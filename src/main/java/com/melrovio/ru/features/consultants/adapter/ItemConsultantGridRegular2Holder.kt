/*
 * Defines the second consultant grid cell, whose row model adds a like button, and the delegate
 * that binds it. The holder carries the consultant, a drawable resource for the like button, a
 * like callback and a typed row-click callback. The delegate is built through baseAdapterDelegate.
 * On each bind it fills the name, like icon, status badge, price and average rating from the
 * current item.
 */
package com.melrovio.ru.features.consultants.adapter

import android.view.View
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.melrovio.domain.iRepositories.entity.ConsultantModel
import com.melrovio.domain.iRepositories.entity.UserState
import com.melrovio.ru.base.adapters.BaseRowHolder
import com.melrovio.ru.base.adapters.baseAdapterDelegate
import com.melrovio.ru.databinding.ItemConsultantGridRegular2Binding

/**
 * resourceLike is a drawable resource id used as the like button's background, and onClickLike
 * runs when that button is tapped.
 */
class ItemConsultantGridRegular2Holder(
    val data: ConsultantModel,
    val resourceLike: Int,
    val onClickLike: () -> Unit,
    onClick: (ItemConsultantGridRegular2Holder) -> Unit
) : BaseRowHolder(onClick = { rowHolder ->
    if (rowHolder is ItemConsultantGridRegular2Holder) {
        onClick(rowHolder)
    }
})

fun adapterItemConsultantGridRegular2Delegate(): AdapterDelegate<List<BaseRowHolder>> = baseAdapterDelegate<ItemConsultantGridRegular2Holder, ItemConsultantGridRegular2Binding>(     {    layoutInflater, root-> ItemConsultantGridRegular2Binding.inflate(layoutInflater, root, false)    })      {

    bind {
    with(binding) {

        tvFullName.text = item.data.fullName
        ibLike.background = getDrawable(item.resourceLike)
        // The listener is replaced on every bind, so a recycled view calls the like callback of
        // the row it currently shows.
        ibLike.setOnClickListener { item.onClickLike.invoke() }

        // A NONE status hides the badge. Any other status shows its title and drawable.
        if(item.data.status == UserState.NONE){
            tvStatus.visibility = View.GONE
        }else{
            tvStatus.visibility = View.VISIBLE
            tvStatus.text = item.data.status.title
            tvStatus.background = getDrawable(item.data.status.background)
        }

        tvPrice.text = item.data.priceText

        // Average rating; no ratings yet shows as zero
        val rate = if(item.data.ratingCount == 0 )
            0.0f
        else
        item.data.ratingSum / item.data.ratingCount.toFloat()

        // The count is converted to a float, so a sum of 7 over 2 ratings gives 3.5. A count of
        // zero gives 0 instead of dividing by zero.
        rbRating.rating = rate

        tvRatingCount.text = item.data.ratingCount.toString()

    }
    }

}
