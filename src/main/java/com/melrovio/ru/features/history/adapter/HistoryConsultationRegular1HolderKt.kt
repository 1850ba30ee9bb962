/*
 * Adapter delegate that inflates the row layout for HistoryConsultationRegular1Holder items, sends
 * root clicks to the row's onClick, and on each bind fills the texts, the rating and the action
 * button.
 */
package com.melrovio.ru.features.history.adapter

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.melrovio.data.utils.DateFormats
import com.melrovio.ru.base.adapters.BaseRowHolder
import com.melrovio.ru.databinding.ItemHistoryConsultationRegular1Binding

fun adapterHistoryConsultationRegular1Delegate(): AdapterDelegate<List<BaseRowHolder>> =
    adapterDelegateViewBinding<HistoryConsultationRegular1Holder, BaseRowHolder, ItemHistoryConsultationRegular1Binding>(
        { layoutInflater, root -> ItemHistoryConsultationRegular1Binding.inflate(layoutInflater, root, false) },
        on = { item, _, _ -> item is HistoryConsultationRegular1Holder }
    ) {
        binding.root.setOnClickListener {
            // This listener is set once per view, and item is read when the tap happens, so it is
            // the row bound at that moment.
            item.onClick?.invoke(item)
        }

        bind {
            binding.tvConsultationCost.text = item.consult.priceText
            binding.tvConsultationDate.text = "${DateFormats.format_dd_MMMM.format(item.consult.dateBegin)}, ${item.consult.time.formattedValue}"
            binding.tvSubcategoryName.text = item.consult.subcategory.name
            // A null consultant falls back to a fixed placeholder name.
            binding.tvConsultantName.text = item.consult.consultant?.fullName ?: "Пользователь"
            // No feedback or no answerQuality gives 0 stars, and an answerQuality of 4 gives 4.0.
            binding.rbRating.rating = item.consult.feedback?.answerQuality?.toFloat() ?: 0f
            // The listener is set inside bind, so a recycled view always runs the action of its
            // current row.
            binding.pbAction.setOnClickListener { item.action() }
        }
    }
