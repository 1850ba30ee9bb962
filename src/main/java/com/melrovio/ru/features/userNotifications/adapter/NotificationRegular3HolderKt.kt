/*
 * Builds a list delegate that inflates the NotificationRegular3Holder row and fills it with
 * consultation and feedback details; the click listener is set once per inflated view, while bind
 * refills the fields each time the view is reused.
 */
package com.melrovio.ru.features.userNotifications.adapter

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.melrovio.data.utils.DateFormats
import com.melrovio.ru.base.adapters.BaseRowHolder
import com.melrovio.ru.databinding.ItemNotificationRegular3Binding

fun adapterNotificationRegular3Delegate(): AdapterDelegate<List<BaseRowHolder>> =
    adapterDelegateViewBinding<NotificationRegular3Holder, BaseRowHolder, ItemNotificationRegular3Binding>(
        { layoutInflater, root -> ItemNotificationRegular3Binding.inflate(layoutInflater, root, false) },
        { item, _, _ -> item is NotificationRegular3Holder }
    ) {
        // The item is read at click time, so a recycled view calls back with the item it currently
        // shows; a null onClick does nothing.
        binding.root.setOnClickListener {
            this@adapterDelegateViewBinding.item.onClick?.invoke(this@adapterDelegateViewBinding.item)
        }
        bind {
            with(binding) {
                tvTitle.text = item.title
                tvSubcategoryName.text = item.feedback.subcategory?.name
                tvConsultationCost.text = item.consult.priceText
                tvConsultationDate.text =
                    "${DateFormats.format_dd_MMMM.format(item.consult.dateBegin)}, ${item.consult.time.formattedValue}"
                // Empty or whitespace-only names get a fixed placeholder.
                tvFeedbackClientName.text = item.feedback.clientFullName.ifBlank { "Пользователь" }
                rbRating.setRating(item.feedback.answerQuality.toFloat())
                tvFeedbackName.text = item.feedback.comment
            }
        }
    }
