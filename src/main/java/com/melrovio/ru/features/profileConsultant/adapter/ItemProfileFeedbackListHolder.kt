package com.melrovio.ru.features.profileConsultant.adapter

import com.melrovio.domain.iRepositories.entity.FeedbackModel
import com.melrovio.ru.base.adapters.BaseRowHolder

/**
 * The whole feedback list is carried as a single row.
 */
class ItemProfileFeedbackListHolder(
    val data: List<FeedbackModel>
) : BaseRowHolder()
