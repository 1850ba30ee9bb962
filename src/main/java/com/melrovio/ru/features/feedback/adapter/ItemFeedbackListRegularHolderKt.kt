/*
 * Renders feedback rows of type ItemFeedbackListRegularHolder in a list of BaseRowHolder. Each row
 * shows the subcategory name, the answer quality and the formatted creation date, and a tap passes
 * the row's holder to its optional onClick callback.
 */
package com.melrovio.ru.features.feedback.adapter

import android.view.View
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.melrovio.data.utils.DateFormats
import com.melrovio.ru.base.adapters.BaseRowHolder
import com.melrovio.ru.databinding.ItemFeedbackListRegular1Binding

fun adapterFeedbackListRegularDelegate(): AdapterDelegate<List<BaseRowHolder>> =
    adapterDelegateViewBinding<ItemFeedbackListRegularHolder, BaseRowHolder, ItemFeedbackListRegular1Binding>(
        { inflater, container -> ItemFeedbackListRegular1Binding.inflate(inflater, container, false) },
        { item, _, _ -> item is ItemFeedbackListRegularHolder }
    ){
        // The listener is set once when the view is created, but it reads item when the tap
        // happens, so it gets whichever holder is bound at that moment.
        binding.root.setOnClickListener {
            item.onClick?.invoke(item)
        }

        bind { _ ->
            binding.tvSubcategory.text = item.data.subcategory?.name
            binding.tvComment.text = item.data.comment
            binding.tvConsultantRating.text = item.data.answerQuality.toString()
            binding.tvCreateDate.text = DateFormats.format_d_MMMM.format(item.data.createDt)
            // The comment view is hidden on every bind, so the text set just above never appears.
            binding.tvComment.visibility = View.GONE
        }
    }
