/*
 * Shows one consultation in the history list. The holder carries the consultation and a callback
 * for the action button, and the delegate inflates the row and fills it. Taps on the whole row go
 * to onClick, and taps on the button go to action.
 */
package com.melrovio.ru.features.history.adapter

import com.melrovio.domain.iRepositories.entity.ConsultationModel
import com.melrovio.ru.base.adapters.BaseRowHolder
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.melrovio.data.utils.DateFormats
import com.melrovio.ru.databinding.ItemHistoryConsultationRegular8Binding

class HistoryConsultationRegular8Holder(
    val consult: ConsultationModel,
    val action: () -> Unit,
    onClick: (HistoryConsultationRegular8Holder) -> Unit
) : BaseRowHolder(
    onClick = {
        if (it is HistoryConsultationRegular8Holder) {
            // Narrows the base-typed holder back to this type, so a holder of any other type is
            // ignored.
            onClick(it)
        }
    }
)

fun adapterHistoryConsultationRegular8Delegate(): AdapterDelegate<List<BaseRowHolder>> {
	return adapterDelegateViewBinding<HistoryConsultationRegular8Holder, BaseRowHolder, ItemHistoryConsultationRegular8Binding>(
		viewBinding = { layoutInflater, parent ->
			ItemHistoryConsultationRegular8Binding.inflate(layoutInflater, parent, false)
		},
		on = { item, _, _ ->
			item is HistoryConsultationRegular8Holder
		},
		block = {
			binding.root.setOnClickListener {
				// The item is read at tap time, so after recycling the tap reaches the bound
				// holder; a null onClick does nothing.
				item.onClick?.invoke(item)
			}
			bind {
				binding.tvConsultationCost.text = item.consult.priceText
				binding.tvConsultationDate.text = "${DateFormats.format_dd_MMMM.format(item.consult.dateBegin)}, ${item.consult.time.formattedValue}"
				binding.tvSubcategoryName.text = item.consult.subcategory.name
				// Falls back to a fixed label when there is no consultant.
				binding.tvConsultantName.text = item.consult.consultant?.fullName ?: "Пользователь"
				// This listener is set again on each bind, so a recycled view runs only the
				// current item's action.
				binding.pbAction.setOnClickListener {
					item.action.invoke()
				}
				binding.tvMembersCount.text = "Количество участников: ${item.consult.membersCount} из ${item.consult.membersLimit}"
			}
		}
	)
}
