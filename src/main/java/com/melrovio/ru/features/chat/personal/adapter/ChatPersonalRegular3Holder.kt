/*
 * Row model holding one date string for a personal chat list row.
 */
package com.melrovio.ru.features.chat.personal.adapter

import com.melrovio.ru.base.adapters.BaseRowHolder

class ChatPersonalRegular3Holder(val date: String): BaseRowHolder()
