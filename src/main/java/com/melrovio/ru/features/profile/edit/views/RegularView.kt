package com.melrovio.ru.features.profile.edit.views

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.widget.doAfterTextChanged
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.melrovio.ru.R

class RegularView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {
    private val tipLayout: TextInputLayout
    private val etText: TextInputEditText
    private var toChangeText: ((String) -> Unit)? = null

    init {
        inflate(context, R.layout.edit_profile_regular_view, this)

        tipLayout = findViewById(R.id.tipLayout)
        etText = findViewById(R.id.etText)

        etText.doAfterTextChanged { toChangeText?.invoke(it.toString()) }
    }

    fun initUI(label: String, text: String? = null, inputType: Int? = null, maxLines: Int? = null, inputLength: Int? = null) {
        tipLayout.hint = label
        text?.let { etText.setText(it) }
        inputType?.let { etText.inputType = it }
        maxLines?.let { etText.maxLines = it }
        inputLength?.let { etText.filters = arrayOf(InputFilter.LengthFilter(it)) }
    }

    fun toChangeText(value: (String) -> Unit) {
        toChangeText = value
    }

    /**
     * Sets the text without reporting it to toChangeText.
     */
    fun setTextOnly(value: String) {
        val listener = toChangeText
        toChangeText = null
        etText.setText(value)
        toChangeText = listener
    }

    fun setClickListener(value: () -> Unit) {
        etText.setOnClickListener { value() }
    }

    fun setEnabledEditText(value: Boolean) {
        etText.isFocusable = value
        etText.isFocusableInTouchMode = value
        etText.isCursorVisible = value
    }
}
