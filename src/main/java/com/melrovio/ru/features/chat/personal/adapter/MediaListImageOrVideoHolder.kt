/*
 * Holds one picked image or video in the media list together with its check state.
 */
package com.melrovio.ru.features.chat.personal.adapter

import androidx.annotation.DrawableRes
import com.melrovio.ru.R
import com.melrovio.ru.base.adapters.BaseRowHolder
import com.melrovio.ru.features.chat.personal.dialog.MediaPickerViewModel

/**
 * checked is a var so the row can flip it; checkedChange gets a Boolean and returns one.
 */
class MediaListImageOrVideoHolder(
    val media: MediaPickerViewModel.Media,
    var checked: Boolean,
    val checkedChange: (Boolean) -> Boolean,
    val isVideo: Boolean = false,
): BaseRowHolder() {

    /**
     * Reads checked on each call: true gives the checked icon and false the unchecked one, so set
     * checked first.
     */
    @DrawableRes
    fun getCheckboxBackgroundRes() = when (checked) {
        true -> R.drawable.ic_checkbox_checked
        else -> R.drawable.ic_checkbox_unchecked
    }
}
