/*
 * Builds a consultant grid row: the holder carries one ConsultantModel, and the delegate inflates
 * its binding and fills in the name, status badge and average rating. The delegate is typed to a
 * List of BaseRowHolder, and its generic arguments tie it to this holder class.
 */
package com.melrovio.ru.features.consultants.adapter

import android.view.View
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.melrovio.domain.iRepositories.entity.ConsultantModel
import com.melrovio.domain.iRepositories.entity.UserState
import com.melrovio.ru.base.adapters.BaseRowHolder
import com.melrovio.ru.base.adapters.baseAdapterDelegate
import com.melrovio.ru.base.adapters.convertOnClickAction
import com.melrovio.ru.databinding.ItemConsultantGridRegular3Binding

/**
 * The base class hands its click callback a BaseRowHolder, so the type check below narrows it
 * before the typed onClick is called.
 */
class ItemConsultantGridRegular3Holder (
    val data : ConsultantModel,
    onClick :(ItemConsultantGridRegular3Holder) -> Unit) : BaseRowHolder(onClick = {
    // Forward the click only for rows of this type
    if(it is ItemConsultantGridRegular3Holder){
        onClick(it)
    }
})

fun adapterItemConsultantGridRegular3Delegate(): AdapterDelegate<List<BaseRowHolder>> =
    baseAdapterDelegate<ItemConsultantGridRegular3Holder, ItemConsultantGridRegular3Binding>(
        { layoutInflater, root -> ItemConsultantGridRegular3Binding.inflate(layoutInflater, root, false) }
    ) {
        bind {
            binding.tvFullName.text = item.data.fullName

            // consultant status
            if (item.data.status == UserState.NONE) {
                binding.tvStatus.visibility = View.GONE
            } else {
                binding.tvStatus.visibility = View.VISIBLE
                binding.tvStatus.text = item.data.status.title
                // The background is a drawable resource that comes with the status, so each status
                // supplies both its title and its badge style.
                binding.tvStatus.background = getDrawable(item.data.status.background)
            }

            // consultant rating
            val rating = if (item.data.ratingCount == 0) {
                // With no ratings the bar shows zero; without this branch the float division would
                // produce NaN.
                0f
            } else {
                // Average rating: a sum of 14 over 4 ratings gives 3.5.
                item.data.ratingSum.toFloat() / item.data.ratingCount.toFloat()
            }
            binding.rbRating.rating = rating
            // The raw number of ratings is shown next to the averaged bar.
            binding.tvRatingCount.text = item.data.ratingCount.toString()
        }
    }
