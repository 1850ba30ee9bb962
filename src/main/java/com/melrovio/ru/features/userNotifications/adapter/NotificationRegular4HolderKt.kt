/*
 * Builds the list-adapter delegate that draws NotificationRegular4Holder rows into the inflated
 * item layout. A tap on the row root passes the item to its optional onClick. Each bind fills in
 * the title and the subject name. It shows the rating views only for feedback items and sets the
 * received date. The comment text comes from the item's placeholder template, or from a fallback
 * text built here when the template is blank.
 */
package com.melrovio.ru.features.userNotifications.adapter

import android.view.LayoutInflater
import android.view.View
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.melrovio.data.utils.DateFormats
import com.melrovio.ru.base.adapters.BaseRowHolder
import com.melrovio.ru.databinding.ItemNotificationRegular4Binding

/**
 * Only items that pass the instance check reach this delegate. The click listener reads the item
 * current at tap time, so a recycled view passes its newest item.
 */
fun adapterNotificationRegular4Delegate(): AdapterDelegate<List<BaseRowHolder>> =
    adapterDelegateViewBinding<NotificationRegular4Holder, BaseRowHolder, ItemNotificationRegular4Binding>(
        viewBinding = { inflater, parent ->
            ItemNotificationRegular4Binding.inflate(inflater, parent, false)
        },
        on = { item, _, _ -> item is NotificationRegular4Holder },
        block = {
            binding.root.setOnClickListener { item.onClick?.invoke(item) }
            bind {
                binding.tvConsultantName.text = item.title
                // Visibility is set on every bind because views are reused across items.
                if (item.isFeedback) {
                    binding.tvRatingCount.visibility = View.VISIBLE
                    binding.viewStarRating.visibility = View.VISIBLE
                    // A null rating shows "~"; a rating of 4 shows "4".
                    binding.tvRatingCount.text = item.rating?.toString() ?: "~"
                } else {
                    binding.tvRatingCount.visibility = View.GONE
                    binding.viewStarRating.visibility = View.GONE
                }
                // A non-blank template wins. With formattedValue "14:00", "Starts at
                // {{consultation_time_placeholder}}" becomes "Starts at 14:00".
                if (item.textWithPlaceholder.isNotBlank()) {
                    binding.tvComment.text =
                        item.textWithPlaceholder.replace(
                            "{{consultation_date_time_placeholder}}",
                            DateFormats.format_dd_MMMM.format(item.consult.dateBegin)
                                    + ", " + item.consult.time.formattedValue
                        ).replace(
                            "{{consultation_time_placeholder}}",
                            item.consult.time.formattedValue
                        )

                } else {
                    if (item.isFeedback) {
                        binding.tvComment.text = "Пользователь оставил отзыв"
                    } else {
                        // Titles without "Консультация" pass through unchanged.
                        val title = item.title.replace("Консультация", "Видеозвонок начнётся")
                        // Shape is title, newline, date, ", ", time, then optionally ", " and the
                        // price.
                        val text = buildString {
                            append(title)
                            append("\n")
                            append(DateFormats.format_dd_MMMM.format(item.consult.dateBegin))
                            append(", ")
                            append(item.consult.time.formattedValue)
                            // Price is dropped when blank or containing "Бесплат".
                            if (!item.consult.priceText.isBlank() && !item.consult.priceText.contains("Бесплат")) {
                                append(", ")
                                append(item.consult.priceText)
                            }
                            // A trailing comma is cut off together with the character before it
                            if (this.last() == ',') {
                                // The builder always holds at least the newline, so last() has a
                                // character to read.
                                setLength(lastIndex - 1)
                            }
                        }
                        binding.tvComment.text = text
                    }
                }
                binding.tvSubjectTitle.text = item.consult.subcategory.name
                // Received date includes hours and minutes, unlike the consultation date.
                binding.tvReceivedDate.text = DateFormats.format_dd_MMMM_HH_mm.format(item.creationDate)

            }
        },
        layoutInflater = { parent -> LayoutInflater.from(parent.context) }
    )
