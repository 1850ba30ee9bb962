/*
 * Shows one past consultation as a list row. The holder carries the consultation, an action
 * callback and a click handler. The delegate inflates the layout and, on each bind, fills in cost,
 * date with time, subcategory, consultant name and rating, then wires the action button to the
 * holder's callback.
 */
package com.melrovio.ru.features.history.adapter

import com.melrovio.domain.iRepositories.entity.ConsultationModel
import com.melrovio.ru.base.adapters.BaseRowHolder
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.melrovio.data.utils.DateFormats
import com.melrovio.ru.base.adapters.baseAdapterDelegate
import com.melrovio.ru.databinding.ItemHistoryConsultationRegular3Binding
import com.melrovio.ru.features.profileConsultant.views.CustomStartConsultationView

/**
 * The base class passes a row of a wider type, so the wrapper checks for this type before calling
 * the typed onClick.
 */
class HistoryConsultationRegular3Holder(
        val consult: ConsultationModel,
        val action: () -> Unit,
        onClick: (HistoryConsultationRegular3Holder) -> Unit
) : BaseRowHolder(onClick = {
    // Clicks are forwarded only for rows of this type
    if (it is HistoryConsultationRegular3Holder) {
        onClick.invoke(it)
    }
})

fun adapterHistoryConsultationRegular3Delegate(): AdapterDelegate<List<BaseRowHolder>> =
    baseAdapterDelegate<HistoryConsultationRegular3Holder, ItemHistoryConsultationRegular3Binding>(
        { layoutInflater, root -> ItemHistoryConsultationRegular3Binding.inflate(layoutInflater, root, false) }
    ) {
        bind {
            binding.tvConsultationCost.text = item.consult.priceText
            // Joins the dateBegin formatted by format_dd_MMMM and the time's formattedValue with
            // ", ".
            binding.tvConsultationDate.text = "${DateFormats.format_dd_MMMM.format(item.consult.dateBegin)}, ${item.consult.time.formattedValue}"
            binding.tvSubcategoryName.text = item.consult.subcategory.name
            // A null consultant shows a fixed placeholder label.
            binding.tvConsultantName.text = item.consult.consultant?.fullName ?: "Пользователь"
            // A missing feedback or answerQuality gives a rating of 0.
            binding.rbRating.rating = (item.consult.feedback?.answerQuality?.toFloat() ?: 0f)
            binding.pbAction.setState(CustomStartConsultationView.StateActionStartConsultation.Ready)
            // Set on every bind, so a reused view calls the current item's action.
            binding.pbAction.setOnClickListener {
                item.action.invoke()
            }
        }
    }
