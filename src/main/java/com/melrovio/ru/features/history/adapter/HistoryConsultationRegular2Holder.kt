/*
 * Row model and its adapter delegate for consultation rows that have no action button; root clicks
 * reach the row's onClick, and each bind fills cost, date, subcategory, consultant and rating.
 */
package com.melrovio.ru.features.history.adapter

import com.melrovio.domain.iRepositories.entity.ConsultationModel
import com.melrovio.ru.base.adapters.BaseRowHolder
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.melrovio.data.utils.DateFormats
import com.melrovio.ru.databinding.ItemHistoryConsultationRegular2Binding

/**
 * The wrapper lambda drops clicks from any other BaseRowHolder type before it calls onClick.
 */
class HistoryConsultationRegular2Holder(
    val consult: ConsultationModel,
    onClick: (HistoryConsultationRegular2Holder) -> Unit,
) : BaseRowHolder(onClick = { if (it is HistoryConsultationRegular2Holder) onClick(it) })

fun adapterHistoryConsultationRegular2Delegate(): AdapterDelegate<List<BaseRowHolder>>
    = adapterDelegateViewBinding<HistoryConsultationRegular2Holder, BaseRowHolder, ItemHistoryConsultationRegular2Binding>(
    { layoutInflater, root -> ItemHistoryConsultationRegular2Binding.inflate(layoutInflater, root, false) },
    { item, _, _ ->  item is HistoryConsultationRegular2Holder
    })
{
    binding.root.setOnClickListener {
        // The listener is attached when the view is created, and item resolves to whichever row is
        // bound when the view is tapped.
        item.onClick?.invoke(item)
    }

    bind {
        binding.tvConsultationCost.text = item.consult.priceText
        // The formatted dateBegin, then a comma and a space, then time.formattedValue.
        binding.tvConsultationDate.text =
                DateFormats.format_dd_MMMM.format(item.consult.dateBegin) + ", " + item.consult.time.formattedValue
        binding.tvSubcategoryName.text = item.consult.subcategory.name
        binding.tvConsultantName.text = item.consult.consultant?.fullName?: "Пользователь"
        // Missing feedback or a missing answerQuality shows 0 stars.
        binding.rbRating.rating = item.consult.feedback?.answerQuality?.toFloat() ?: 0f
    }
}
