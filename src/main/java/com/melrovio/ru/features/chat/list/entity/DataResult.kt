/*
 * Pairs an authorization flag with the loaded chat info.
 */
package com.melrovio.ru.features.chat.list.entity

import com.melrovio.domain.iRepositories.entity.ChatsInfo

class DataResult(val isAuth: Boolean, val dataChat: ChatsInfo)
