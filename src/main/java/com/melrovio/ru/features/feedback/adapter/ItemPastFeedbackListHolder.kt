/*
 * Shows a past feedback entry: two labelled lines for the subject and the operator, plus a rating
 * bar the user can change. ItemPastFeedbackListHolder holds the data and a callback. The delegate
 * builds each label from HTML, with the label and value colored from resources. A change the user
 * makes is sent to the callback and saved in the holder, so binding the row again restores it.
 */
package com.melrovio.ru.features.feedback.adapter

import com.melrovio.ru.base.adapters.BaseRowHolder
import android.text.Html
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.melrovio.ru.R
import com.melrovio.ru.base.adapters.baseAdapterDelegate
import com.melrovio.ru.databinding.ItemFeedbackPastBinding

/**
 * rating is a var because the rating bar listener writes the user's choice back here.
 */
class ItemPastFeedbackListHolder(
    val subject: String,
    val operatorName: String,
    var rating: Int = 0,
    val onRatingChanged: (Int) -> Unit,
): BaseRowHolder()

fun adapterPastFeedbackListDelegate(): AdapterDelegate<List<BaseRowHolder>> = baseAdapterDelegate<ItemPastFeedbackListHolder, ItemFeedbackPastBinding>(
    { layoutInflater, root -> ItemFeedbackPastBinding.inflate(layoutInflater, root, false) }
) {
    bind {
        // apply lets the holder's fields be used without a prefix. Inside the listener, though,
        // the lambda's own rating parameter hides the field.
        item.apply {
            binding.tvSubject.text =
                Html.fromHtml("<font color=${getColor(R.color.text_comment)}>Тема обращения: </font>" +
                        "<font color=${getColor(R.color.text_primary)}>$subject</font>")

            binding.tvOperator.text =
                Html.fromHtml("<font color=${getColor(R.color.text_comment)}>Оператор: </font>" +
                        "<font color=${getColor(R.color.text_primary)}>$operatorName</font>")

            // Setting the bar in code can fire the previous bind's listener, but with fromUser
            // false, so the callback is not called.
            binding.rbQuantityConsultation.rating = rating.toFloat()

            // The listener is replaced on every bind, so it always updates the holder currently
            // bound.
            binding.rbQuantityConsultation.setOnRatingChangeListener { _, rating, fromUser ->
                if (fromUser) {
                    // toInt truncates the bar's Float, so a half-star value of 3.5 is reported as
                    // 3.
                    onRatingChanged.invoke(rating.toInt())
                    this.rating = rating.toInt()
                }
            }
        }
    }
}
