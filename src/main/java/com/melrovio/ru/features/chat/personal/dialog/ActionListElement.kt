/*
 * One dialog row: its icon, title, chevron flag and the action it reports. It is parcelable so it
 * can travel in the dialog's arguments.
 */
package com.melrovio.ru.features.chat.personal.dialog

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class ActionListElement(
    val icResource: Int,
    val title: String,
    val hasChevron: Boolean,
    val action: ChatMessageAction
): Parcelable
