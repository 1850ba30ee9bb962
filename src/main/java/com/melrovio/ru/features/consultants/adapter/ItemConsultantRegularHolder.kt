/*
 * Defines a list row holding a ConsultantModel and the adapter delegate that inflates its layout
 * and fills it from that model. Binding sets the name, the busy-status text, a status dot, an
 * avatar chosen by isFemale and the rating from getRatingCount.
 */
package com.melrovio.ru.features.consultants.adapter

import android.view.View
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.melrovio.domain.iRepositories.entity.ConsultantModel
import com.melrovio.ru.R
import com.melrovio.ru.base.adapters.BaseRowHolder
import com.melrovio.ru.base.adapters.baseAdapterDelegate
import com.melrovio.ru.databinding.ItemConsultantRegularBinding

class ItemConsultantRegularHolder(
    val data: ConsultantModel,
    onClick: (ItemConsultantRegularHolder) -> Unit
) : BaseRowHolder(onClick = {
    if (it is ItemConsultantRegularHolder) {
        onClick.invoke(it)
    }
})

fun adapterItemConsultantRegularDelegate(): AdapterDelegate<List<BaseRowHolder>> = baseAdapterDelegate<ItemConsultantRegularHolder, ItemConsultantRegularBinding>(
    { layoutInflater, root ->
        ItemConsultantRegularBinding.inflate(layoutInflater, root, false)
    }
) {
    bind {
        with(item) {
            binding.sivConsultantAvatar.apply {
                binding.tvConsultantName.text = data.name
                binding.vConsultantStatus.visibility = View.VISIBLE
                binding.tvConsultationCount.text = data.busyStatusString
                // Busy consultants get the offline circle and free ones the online circle.
                binding.vConsultantStatus.setBackgroundResource(when(data.isBusy) {
                    true -> R.drawable.background_circle_status_offline
                    false -> R.drawable.background_circle_status_online
                })
                binding.sivConsultantAvatar.setImageResource(if(data.isFemale) R.drawable.ic_girl_medium else R.drawable.ic_man_medium)
                binding.tvConsultantRating.text = data.getRatingCount().toString()
            }
        }
    }
}
