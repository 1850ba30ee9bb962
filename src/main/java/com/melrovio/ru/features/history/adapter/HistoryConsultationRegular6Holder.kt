/*
 * Shows one past or upcoming consultation as a list row: an adapter delegate inflates the item
 * layout and, on each bind, fills it from the holder's consultation. A row tap goes to the
 * holder's click handler, while the action button runs the holder's separate action callback.
 */
package com.melrovio.ru.features.history.adapter

import com.melrovio.domain.iRepositories.entity.ConsultationModel
import com.melrovio.ru.base.adapters.BaseRowHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.melrovio.data.utils.DateFormats
import com.melrovio.ru.databinding.ItemHistoryConsultationRegular6Binding
import com.melrovio.ru.features.profileConsultant.views.CustomStartConsultationView

class HistoryConsultationRegular6Holder (
    val consult: ConsultationModel,
    val action: () -> Unit,
    onClick: (HistoryConsultationRegular6Holder) -> Unit
) : BaseRowHolder(
    onClick = {
        if (it is HistoryConsultationRegular6Holder) {
            onClick(it)
        }
    }

)

fun adapterHistoryConsultationRegular6Delegate() = adapterDelegateViewBinding<HistoryConsultationRegular6Holder, BaseRowHolder, ItemHistoryConsultationRegular6Binding>(
    viewBinding = { inflater, root -> ItemHistoryConsultationRegular6Binding.inflate(inflater, root, false) },
    block = {
        binding.root.setOnClickListener { item.onClick?.invoke(item) }

        bind {
            binding.tvConsultationCost.text = item.consult.priceText
            // The date is formatted with the day-and-month pattern, then a comma and the time's
            // own formatted value.
            binding.tvConsultationDate.text = "${
                DateFormats.format_dd_MMMM.format(item.consult.dateBegin)}, ${item.consult.time.formattedValue}"
            binding.tvSubcategoryName.text = item.consult.subcategory.name
            // A consultation without a consultant falls back to a generic user label.
            binding.tvConsultantName.text = item.consult.consultant?.fullName ?: "Пользователь"
            // The listener is set again on every bind, so a recycled view calls the current item's
            // action and not the previous one's.
            binding.pbAction.setOnClickListener { item.action() }
            // The button's state is built from the start date and time.
            binding.pbAction.setState(CustomStartConsultationView.StateActionStartConsultation.Shift(item.consult.dateBegin, item.consult.time))
            binding.tvMembersCount.text = "Количество участников: ${item.consult.membersCount} из ${item.consult.membersLimit}"
        }
    },
)
