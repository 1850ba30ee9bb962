package com.melrovio.ru.base.views

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import com.melrovio.ru.R
import com.melrovio.ru.utils.getColorCompat

/**
 * Digit field for the SMS code: its length follows the code length, its colour the state.
 */
class SmsCodeInputView(context: Context, attrs: AttributeSet) : AppCompatEditText(context, attrs) {

    enum class State { USUAL, ERROR, DISABLED }

    init {
        inputType = InputType.TYPE_CLASS_NUMBER
    }

    fun setCodeLength(length: Int) {
        filters = arrayOf(InputFilter.LengthFilter(length))
    }

    fun setState(state: State) {
        isEnabled = state != State.DISABLED
        setTextColor(context.getColorCompat(if (state == State.ERROR) R.color.text_danger_default else R.color.text_primary_default))
    }
}
