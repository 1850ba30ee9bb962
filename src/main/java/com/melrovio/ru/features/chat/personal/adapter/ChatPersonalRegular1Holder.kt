/*
 * Row model for a plain personal chat message: its text, time label and long-press handler.
 */
package com.melrovio.ru.features.chat.personal.adapter

import android.view.View
import com.melrovio.ru.base.adapters.BaseRowHolder

class ChatPersonalRegular1Holder (
    val message: String,
    val time: String,
    val longClickListener: View.OnLongClickListener,
): BaseRowHolder()
