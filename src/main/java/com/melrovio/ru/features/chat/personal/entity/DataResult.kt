/*
 * Pairs a new-messages flag with the chat info it came with.
 */
package com.melrovio.ru.features.chat.personal.entity

import com.melrovio.domain.iRepositories.entity.ChatInfoModel

class DataResult(
    val hasNewMessages : Boolean,
    val chatInfo : ChatInfoModel
)
