/*
 * Builds the list adapter delegate that draws OwnConsultationsRegular1Holder entries out of a list
 * of BaseRowHolder items. It inflates the item layout through view binding and, on each bind,
 * fills in the price, the date with its time, the subcategory, the other party's name and the
 * rating.
 */
package com.melrovio.ru.features.ownConsultations.adapter

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.melrovio.data.utils.DateFormats
import com.melrovio.ru.base.adapters.BaseRowHolder
import com.melrovio.ru.databinding.ItemOwnConsultationsRegular1Binding

fun adapterOwnConsultationsRegular1Delegate(): AdapterDelegate<List<BaseRowHolder>> =
    adapterDelegateViewBinding<OwnConsultationsRegular1Holder, BaseRowHolder, ItemOwnConsultationsRegular1Binding>(
        { layoutInflater, root -> ItemOwnConsultationsRegular1Binding.inflate(layoutInflater, root, false) }
    ) {
        // Set once per created view, this lambda reads whichever item is bound at tap time and
        // does nothing if that item's onClick is null.
        binding.root.setOnClickListener { item.onClick?.invoke(item) }

        bind {

            binding.tvConsultationCost.text = item.consult.priceText
            binding.tvConsultationDate.text = DateFormats.format_dd_MMMM.format(item.consult.dateBegin) + ", " +
                    item.consult.time.getFormattedValue()
            binding.tvSubcategoryName.text = item.consult.subcategory.name
            // A missing opponentUser or a blank name falls back to a placeholder label.
            binding.tvUserName.text = if(item.opponentUser?.fullName?.trim().isNullOrEmpty()) "Пользователь" else item.opponentUser?.fullName
            // Missing feedback or a missing answer quality shows zero stars.
            binding.rbRating.rating = item.consult.feedback?.answerQuality?.toFloat() ?: 0f
        }
    }
