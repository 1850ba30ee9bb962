/*
 * Wraps one FeedbackModel as a BaseRowHolder row, adding no behaviour of its own.
 */
package com.melrovio.ru.features.profileConsultant.adapter

import com.melrovio.domain.iRepositories.entity.FeedbackModel
import com.melrovio.ru.base.adapters.BaseRowHolder

class ItemProfileFeedbackRegular2Holder(
    val data: FeedbackModel
) : BaseRowHolder()
