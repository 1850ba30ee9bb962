/*
 * Wraps a consultation in a list row and supplies the view-binding adapter delegate that renders
 * it as a history card with price, date and time, subcategory, consultant, rating and a waiting
 * action view. Clicks on the card root reach the typed handler through BaseRowHolder's callback.
 */
package com.melrovio.ru.features.history.adapter

import com.melrovio.domain.iRepositories.entity.ConsultationModel
import com.melrovio.ru.base.adapters.BaseRowHolder
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.melrovio.data.utils.DateFormats
import com.melrovio.ru.databinding.ItemHistoryConsultationRegular4Binding
import com.melrovio.ru.features.profileConsultant.views.CustomStartConsultationView

class HistoryConsultationRegular4Holder(
    val consult: ConsultationModel,
    onClick: (HistoryConsultationRegular4Holder) -> Unit
) : BaseRowHolder(
    onClick = {
        if (it is HistoryConsultationRegular4Holder) {
            onClick.invoke(it)
        }
    }
)

fun adapterHistoryConsultationRegular4Delegate(): AdapterDelegate<List<BaseRowHolder>> = adapterDelegateViewBinding<HistoryConsultationRegular4Holder, BaseRowHolder, ItemHistoryConsultationRegular4Binding> (
    { layoutInflater, root -> ItemHistoryConsultationRegular4Binding.inflate(layoutInflater, root, false) }
) {
    // Set once per view holder, outside bind, and reads `item` at click time, so a recycled view
    // reports its current row.
    binding.root.setOnClickListener {
        item.onClick?.invoke(item)
    }

    bind {
        binding.tvConsultationCost.text = item.consult.priceText
        binding.tvConsultationDate.text = DateFormats.format_dd_MMMM.format(item.consult.dateBegin) + ", " + item.consult.time.formattedValue
        binding.tvSubcategoryName.text = item.consult.subcategory.name
        // Falls back to a fixed label when the consultant is null.
        binding.tvConsultantName.text = item.consult.consultant?.fullName ?: "Пользователь"
        // Missing feedback or answer quality shows zero stars.
        binding.rbRating.rating = item.consult.feedback?.answerQuality?.toFloat() ?: 0f
        binding.pbAction.setState(CustomStartConsultationView.StateActionStartConsultation.Waiting(item.consult.dateBegin, item.consult.time))
    }
}
