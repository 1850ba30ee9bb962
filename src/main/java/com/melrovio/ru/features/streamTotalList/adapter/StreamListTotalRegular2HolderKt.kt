/*
 * Builds the adapter delegate that inflates the regular stream-list row and fills it from a
 * StreamListTotalRegular2Holder's consultation. The avatar and the action button are wired to the
 * holder's navigation callbacks.
 */
package com.melrovio.ru.features.streamTotalList.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.melrovio.ru.base.adapters.BaseRowHolder
import com.melrovio.ru.base.adapters.baseAdapterDelegate
import com.melrovio.ru.databinding.ItemStreamListTotalRegular2Binding

// The row click listener is set up by baseAdapterDelegate itself
fun adapterStreamListTotalRegular2Delegate(): AdapterDelegate<List<BaseRowHolder>> = baseAdapterDelegate<StreamListTotalRegular2Holder, ItemStreamListTotalRegular2Binding>(
    {layoutInflater: LayoutInflater, root: ViewGroup -> ItemStreamListTotalRegular2Binding.inflate(layoutInflater, root, false)}
) {
        bind {
            binding.tvConsultationDate.text = item.consult.date
            // Setting the listener on each bind replaces the one left by the row's previous item.
            binding.sdvAvatar.setOnClickListener { item.toProfileConsultant.invoke() }
            binding.tvSubcategoryName.text = item.consult.title
            // A null consultant or a null fullName falls back to the fixed placeholder name.
            binding.tvConsultantName.text = item.consult.consultant?.fullName ?: "Пользователь"
            // Missing feedback or answerQuality shows 0 stars; a quality of 4 becomes 4.0f.
            binding.rbRating.rating = item.consult.feedback?.answerQuality?.toFloat() ?: 0f
            binding.tvDescriptionValue.text = item.consult.description
            binding.pbAction.setOnClickListener {
                item.toGetTicket.invoke()
            }
        }
}
