package com.melrovio.ru.features.feedback.adapter

import com.melrovio.ru.base.adapters.BaseRowHolder

/**
 * rating is mutable and starts at 0; onRatingChanged receives the new rating value.
 */
class ItemPastFeedbackListHolder(
    val subject: String,
    val operatorName: String,
    var rating: Int = 0,
    val onRatingChanged: (Int) -> Unit,
): BaseRowHolder()
