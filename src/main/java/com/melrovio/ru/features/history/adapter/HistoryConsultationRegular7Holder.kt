/*
 * Shows one consultation as a list row. The holder carries the consultation and an action
 * callback, and the delegate inflates the row layout and fills it from that consultation on each
 * bind.
 */
package com.melrovio.ru.features.history.adapter

import com.melrovio.domain.iRepositories.entity.ConsultationModel
import com.melrovio.ru.base.adapters.BaseRowHolder
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.melrovio.data.utils.DateFormats
import com.melrovio.ru.base.adapters.baseAdapterDelegate
import com.melrovio.ru.databinding.ItemHistoryConsultationRegular7Binding
import com.melrovio.ru.features.profileConsultant.views.CustomStartConsultationView

/**
 * action is run by the row's start button, apart from onClick, which goes to the base holder.
 */
class HistoryConsultationRegular7Holder(
    val consult: ConsultationModel,
    val action: () -> Unit,
    onClick: (HistoryConsultationRegular7Holder) -> Unit,
): BaseRowHolder(
    // The base click callback receives any row; forward it only for this row type
    onClick = { (it as? HistoryConsultationRegular7Holder)?.let { onClick(it) } }
)

fun adapterHistoryConsultationRegular7Delegate(): AdapterDelegate<List<BaseRowHolder>> =
    baseAdapterDelegate<HistoryConsultationRegular7Holder, ItemHistoryConsultationRegular7Binding>(
        { layoutInflater, root -> ItemHistoryConsultationRegular7Binding.inflate(layoutInflater, root, false) }
    ) {
        bind {
            binding.tvConsultationCost.setText(item.consult.priceText)
            // The date from dateBegin and the time's formattedValue are joined with a comma.
            binding.tvConsultationDate.text = "${DateFormats.format_dd_MMMM.format(item.consult.dateBegin)}, ${item.consult.time.formattedValue}"
            binding.tvSubcategoryName.setText(item.consult.subcategory.name)
            // A consultation with no consultant shows the fixed fallback label.
            binding.tvConsultantName.text = item.consult.consultant?.fullName ?: "Пользователь"
            // The button always starts in the Waiting state, built from the same dateBegin and
            // time.
            binding.pbAction.setState(CustomStartConsultationView.StateActionStartConsultation.Waiting(item.consult.dateBegin, item.consult.time))
            // Set again on every bind, so a reused view runs the current row's action.
            binding.pbAction.setOnClickListener {
                item.action()
            }
            // For example, 3 members out of 5 ends as "3 из 5".
            binding.tvMembersCount.text = "Количество участников: ${item.consult.membersCount} из ${item.consult.membersLimit}"
        }
    }
