/*
 * Shows a consultation in the history list: the holder wraps a ConsultationModel with an action
 * callback, and the delegate renders it. The delegate claims only rows of this holder type and
 * inflates the item layout. It wires the root click to the row's onClick and the action button to
 * the row's action, then fills the texts, rating and button state on each bind.
 */
package com.melrovio.ru.features.history.adapter

import com.melrovio.domain.iRepositories.entity.ConsultationModel
import com.melrovio.ru.base.adapters.BaseRowHolder
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.melrovio.data.utils.DateFormats
import com.melrovio.ru.databinding.ItemHistoryConsultationRegular5Binding
import com.melrovio.ru.features.profileConsultant.views.CustomStartConsultationView

/**
 * The given onClick is wrapped so BaseRowHolder's callback reaches it only when the clicked row is
 * this holder type; other rows are ignored.
 */
class HistoryConsultationRegular5Holder(val consult: ConsultationModel, val action: () -> Unit, onClick: (HistoryConsultationRegular5Holder) -> Unit): BaseRowHolder(
    onClick = {
        if (it is HistoryConsultationRegular5Holder) onClick(it)
    }
)

fun adapterHistoryConsultationRegular5Delegate(): AdapterDelegate<List<BaseRowHolder>> {

    fun AdapterDelegateViewBindingViewHolder<HistoryConsultationRegular5Holder, ItemHistoryConsultationRegular5Binding>.bindItem() = bind {
        binding.apply {
            tvConsultationCost.text = item.consult.priceText
            tvConsultationDate.text =
                DateFormats.format_dd_MMMM.format(item.consult.dateBegin) + ", " + item.consult.time.formattedValue
            tvSubcategoryName.text = item.consult.subcategory.name
            // Falls back to "Пользователь" when no consultant is attached.
            tvConsultantName.text = item.consult.consultant?.fullName ?: "Пользователь"
            // A missing feedback or answer quality shows as zero stars.
            rbRating.rating = item.consult.feedback?.answerQuality?.toFloat() ?: 0f
            pbAction.setState(CustomStartConsultationView.StateActionStartConsultation.Shift(
                item.consult.dateBegin,
                item.consult.time
            ))
            pbAction.setOnClickListener {
                item.action()
            }
        }
    }

    return adapterDelegateViewBinding<HistoryConsultationRegular5Holder, BaseRowHolder, ItemHistoryConsultationRegular5Binding>(
        viewBinding = { layoutInflater, root -> ItemHistoryConsultationRegular5Binding.inflate(layoutInflater, root, false) },
        on = { item: BaseRowHolder, _: List<BaseRowHolder>, _: Int -> item is HistoryConsultationRegular5Holder },
        block = {
            binding.root.setOnClickListener { item.onClick?.invoke(item) }
            bindItem()
        }
    )
}
