package com.melrovio.ru.features.profile.edit.views

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.widget.doAfterTextChanged
import com.melrovio.ru.databinding.EditProfileRegularViewBinding

class RegularView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {
    private val vb = EditProfileRegularViewBinding.inflate(LayoutInflater.from(context), this)
    private var onChangeText: ((String) -> Unit)? = null

    init {
        orientation = VERTICAL
        vb.etText.doAfterTextChanged { onChangeText?.invoke(it.toString()) }
    }

    fun initUI(
        label: String,
        text: String = "",
        inputType: Int = InputType.TYPE_CLASS_TEXT,
        maxLines: Int = 1,
        inputLength: Int? = null
    ) {
        vb.tipLayout.hint = label
        vb.etText.inputType = inputType
        vb.etText.maxLines = maxLines
        vb.etText.filters = inputLength?.let { arrayOf(InputFilter.LengthFilter(it)) } ?: arrayOf()
        setTextOnly(text)
    }

    fun toChangeText(action: (String) -> Unit) {
        onChangeText = action
    }

    /**
     * Shows the text without reporting it back through toChangeText.
     */
    fun setTextOnly(text: String) {
        if (vb.etText.text.toString() == text) return
        val action = onChangeText
        onChangeText = null
        vb.etText.setText(text)
        onChangeText = action
    }

    fun setClickListener(action: () -> Unit) {
        vb.etText.setOnClickListener { action() }
    }

    fun setEnabledEditText(value: Boolean) {
        vb.etText.isFocusable = value
        vb.etText.isFocusableInTouchMode = value
        vb.etText.isCursorVisible = value
    }
}
