/*
 * Row model for a personal chat message shown with an avatar; toSelect runs when the avatar is
 * tapped.
 */
package com.melrovio.ru.features.chat.personal.adapter

import android.view.View
import com.melrovio.ru.base.adapters.BaseRowHolder

class ChatPersonalRegular2Holder (
    val message: String,
    val time: String,
    val avatarUrl: String,
    val toSelect: () -> Unit,
    val longClickListener: View.OnLongClickListener,
): BaseRowHolder()
