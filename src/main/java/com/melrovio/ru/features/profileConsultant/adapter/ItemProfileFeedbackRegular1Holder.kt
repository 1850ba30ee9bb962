package com.melrovio.ru.features.profileConsultant.adapter

import com.melrovio.domain.iRepositories.entity.FeedbackModel
import com.melrovio.ru.base.adapters.BaseRowHolder

/**
 * A row that only carries one feedback model and adds no behaviour.
 */
class ItemProfileFeedbackRegular1Holder(
    val data: FeedbackModel
) : BaseRowHolder() {

}
