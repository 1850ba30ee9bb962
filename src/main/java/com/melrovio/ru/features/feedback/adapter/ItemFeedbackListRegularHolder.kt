/*
 * Wraps a FeedbackModel as a clickable row; the base click callback forwards only
 * ItemFeedbackListRegularHolder instances to the given handler.
 */
package com.melrovio.ru.features.feedback.adapter

import com.melrovio.domain.iRepositories.entity.FeedbackModel
import com.melrovio.ru.base.adapters.BaseRowHolder

class ItemFeedbackListRegularHolder(val data: FeedbackModel, onClick: (ItemFeedbackListRegularHolder) -> Unit) : BaseRowHolder(
    onClick = {
        when (it) {
            is ItemFeedbackListRegularHolder -> onClick.invoke(it)
        }
    }
)
