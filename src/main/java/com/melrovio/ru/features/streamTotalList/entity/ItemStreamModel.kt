/*
 * Carries one stream row's title, date and description, with feedback and consultant optional
 * (nullable).
 */
package com.melrovio.ru.features.streamTotalList.entity

import com.melrovio.domain.iRepositories.entity.FeedbackModel
import com.melrovio.domain.iRepositories.entity.UserModelShort

class ItemStreamModel(val title:String, val date:String, val description:String, val feedback:FeedbackModel?, val consultant: UserModelShort?)
