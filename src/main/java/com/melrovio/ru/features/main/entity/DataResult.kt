/*
 * Bundles a main-page model and chat info into one result object.
 */
package com.melrovio.ru.features.main.entity

import com.melrovio.domain.iRepositories.entity.ChatsInfo
import com.melrovio.domain.iRepositories.entity.MainPageModel

class DataResult(val dataMain: MainPageModel, val dataChat: ChatsInfo)
