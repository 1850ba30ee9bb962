/*
 * Carries the data for one PDF message row in the personal chat list.
 */
package com.melrovio.ru.features.chat.personal.adapter

import com.melrovio.ru.base.adapters.BaseRowHolder

/**
 * Fields match ChatPersonalRegularPdfMineHolder one for one, so both row kinds carry the same
 * data.
 */
class ChatPersonalRegularPdfNotMineHolder(
    val name: String,
    val message: String,
    val time: String,
    val fileUrl: String,
    val cookie: String,
    val isMine: Boolean,
    val toSelect: () -> Unit,
): BaseRowHolder()
