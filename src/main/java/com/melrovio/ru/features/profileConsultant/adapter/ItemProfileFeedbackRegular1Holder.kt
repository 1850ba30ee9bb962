/*
 * Renders one feedback entry as a list row. The holder wraps a FeedbackModel, and the delegate
 * claims only rows of that holder type. It inflates the binding unattached, forwards taps to the
 * row's callback, and fills the views on each bind.
 */
package com.melrovio.ru.features.profileConsultant.adapter

import android.view.LayoutInflater
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.melrovio.data.utils.DateFormats
import com.melrovio.domain.iRepositories.entity.FeedbackModel
import com.melrovio.ru.base.adapters.BaseRowHolder
import com.melrovio.ru.databinding.ItemProfileFeedbackItemRegular1Binding

class ItemProfileFeedbackRegular1Holder(
    val data: FeedbackModel
) : BaseRowHolder() {

}

fun adapterProfileFeedbackRegular1Delegate(): AdapterDelegate<List<BaseRowHolder>> =
    adapterDelegateViewBinding<ItemProfileFeedbackRegular1Holder, BaseRowHolder, ItemProfileFeedbackItemRegular1Binding>(
        viewBinding = { layoutInflater, root ->
            ItemProfileFeedbackItemRegular1Binding.inflate(layoutInflater, root, false)
        },
        on = { item, _, _ ->
            item is ItemProfileFeedbackRegular1Holder
        },
        block = {
            binding.root.setOnClickListener {
                // Registered once per view, yet it reads the currently bound item at tap time; a
                // null callback makes the tap do nothing.
                item.onClick?.invoke(item)
            }

            bind {

                val model = item.data

                // A missing subcategory sets null text, which clears the field.
                binding.tvSubcategory.text = model.subcategory?.name

                binding.tvComment.text = model.comment

                binding.tvName.text = model.clientFullName

                // RatingBar takes a Float, so the quality value is converted.
                binding.rbRating.rating = model.answerQuality.toFloat()

                // Creation date is shown using the shared day-and-month formatter.
                binding.tvCreateDate.text = DateFormats.format_d_MMMM.format(model.createDt)
            }
        },
        layoutInflater = { parent -> LayoutInflater.from(parent.context) }
    )
