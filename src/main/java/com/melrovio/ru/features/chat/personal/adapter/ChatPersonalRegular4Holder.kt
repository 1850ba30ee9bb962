/*
 * Row model for one chat message: its text, its time and a long-press handler.
 */
package com.melrovio.ru.features.chat.personal.adapter

import android.view.View
import com.melrovio.ru.base.adapters.BaseRowHolder

class ChatPersonalRegular4Holder(val message: String, val time: String, val longClickListener: View.OnLongClickListener): BaseRowHolder()
