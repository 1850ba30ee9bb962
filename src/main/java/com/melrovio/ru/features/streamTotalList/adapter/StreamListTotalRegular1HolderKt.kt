/*
 * Builds an adapter delegate that inflates the regular row layout and fills it from a
 * StreamListTotalRegular1Holder. Each bind copies the model's date, title, description, consultant
 * name and rating into the views. It also sets click listeners so that the avatar calls the
 * profile callback and the action button calls the join callback.
 */
@file:JvmName("StreamListTotalRegular1HolderKt")

package com.melrovio.ru.features.streamTotalList.adapter

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.melrovio.ru.base.adapters.BaseRowHolder
import com.melrovio.ru.base.adapters.baseAdapterDelegate
import com.melrovio.ru.databinding.ItemStreamListTotalRegular1Binding

fun adapterStreamListTotalRegular1Delegate(): AdapterDelegate<List<BaseRowHolder>> = baseAdapterDelegate<StreamListTotalRegular1Holder, ItemStreamListTotalRegular1Binding>(
    { layoutInflater, root -> ItemStreamListTotalRegular1Binding.inflate(layoutInflater, root, false) }
) {
    bind {
        binding.tvConsultationDate.text = item.consult.date
        binding.sdvAvatar.setOnClickListener {
            item.toProfileConsultant.invoke()
        }
        binding.tvSubcategoryName.text = item.consult.title
        // When there is no consultant, or no full name, the row shows a fixed placeholder label.
        binding.tvConsultantName.text = item.consult.consultant?.fullName ?: "Пользователь"
        // With no feedback or answer quality the bar shows zero; otherwise the quality is
        // converted directly, so a quality of 4 becomes 4f.
        binding.rbRating.rating = item.consult.feedback?.answerQuality?.toFloat() ?: 0f
        binding.tvDescriptionValue.text = item.consult.description
        binding.pbAction.setOnClickListener {
            item.toJoinConsultation.invoke()
        }
    }
}
