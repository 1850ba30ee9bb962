/*
 * Holds the display values for one webinar list item (title, date, cost, member limit and count,
 * description) along with optional feedback and consultant data, either of which may be null.
 */
package com.melrovio.ru.features.webinars.listTotal.entity

import com.melrovio.domain.iRepositories.entity.FeedbackModel
import com.melrovio.domain.iRepositories.entity.UserModelShort

class ItemWebinarModel(
        val title: String,
        val date: String,
        val cost: String,
        val membersLimit: Int,
        val membersCount: Int,
        val description: String,
        val feedback: FeedbackModel?,
        val consultant: UserModelShort?
)
