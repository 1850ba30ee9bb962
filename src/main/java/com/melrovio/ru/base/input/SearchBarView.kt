/*
 * A search field that inflates its own layout with a text input and a right-hand button, and
 * reports user actions to one optional listener. The hint is read from styled attributes during
 * construction, before the views are wired. Text changes, focus changes and the Done key are
 * passed on to the listener. After each change the right button is rebuilt: it shows a mic that
 * asks for voice input, or a clear icon that empties the field. Events that happen before a
 * listener is set are dropped.
 */
package com.melrovio.ru.base.input

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.melrovio.ru.R
import com.melrovio.ru.utils.showSoftInput

class SearchBarView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {

    private var inputHint: String = ""
    private lateinit var etInput: EditText
    private lateinit var rightButton: ImageView
    private var inputListener: SearchBarInputListener? = null
    private enum class RightButtonType(val icon : Int) {
        MIC(R.drawable.ic_searchbar_mic),
        CLEAR_INPUT(R.drawable.ic_input_clear)
    }

    private lateinit var rightButtonType: RightButtonType

    init {
        inflate(context, R.layout.search_bar_view, this)
        val attributes =
            context.theme.obtainStyledAttributes(attrs, R.styleable.SearchBarView, 0, 0)
        try {
            // Index 0 is the first attribute of the SearchBarView styleable; if it is absent the
            // hint is empty. Recycling in finally returns the TypedArray even if reading fails.
            inputHint = attributes.getString(0) ?: ""
        } finally {
            attributes.recycle()
        }
        // This must run after inputHint is read, because initViews applies it to the input.
        initViews()
    }

    /**
     * Only the inner input loses focus; the FrameLayout's own clearFocus is not called.
     */
    override fun clearFocus() {
        etInput.clearFocus()
    }

    fun setHint(hint: String) {
        etInput.hint = hint
    }

    /**
     * Replacing the text also fires the watcher below, so the listener receives onTextInput with
     * the new text.
     */
    fun setText(text: String) {
        etInput.setText(text, TextView.BufferType.EDITABLE)
        setRightButton()
    }

    fun setOnInputListener(listener: SearchBarInputListener) {
        inputListener = listener
    }

    fun showKeyboard() {
        // Focus is requested first so that the soft keyboard opens for this field.
        etInput.requestFocus()
        etInput.showSoftInput()
    }

    private fun initViews() {
        with(this) {
            etInput = findViewById(R.id.etInput)
            rightButton = findViewById(R.id.ivRightButton)
            etInput.hint = inputHint

            etInput.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    // do nothing
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // do nothing
                }

                // This runs after every edit, including setText and the clear button. The listener
                // is notified before the button is refreshed.
                override fun afterTextChanged(s: Editable?) {
                    inputListener?.onTextInput(s.toString())
                    setRightButton()
                }

            })

            etInput.setOnFocusChangeListener { _, hasFocus ->
                inputListener?.onFocusChanged(hasFocus)
            }

            // Only IME_ACTION_DONE submits. Returning false leaves the action unconsumed, so the
            // system's default handling still runs.
            etInput.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    inputListener?.onTextSubmit(etInput.text.toString())
                }
                false
            }

            // This sets the initial state, so an empty field starts with the mic button.
            setRightButton()
        }
    }

    /**
     * Example: for empty text it picks MIC; after typing "a" it picks CLEAR_INPUT. Tapping clear
     * empties the text, the watcher runs again, and the button goes back to MIC. Each call
     * replaces the earlier click listener.
     */
    private fun setRightButton() {
        rightButtonType =
            if (etInput.text.isNotEmpty()) RightButtonType.CLEAR_INPUT else RightButtonType.MIC

        when (rightButtonType) {
            RightButtonType.MIC -> rightButton.setOnClickListener {
                inputListener?.onVoiceInputClicked()
            }
            RightButtonType.CLEAR_INPUT -> rightButton.setOnClickListener {
                etInput.text.clear()
            }
        }

        rightButton.setImageDrawable(
            ContextCompat.getDrawable(context, rightButtonType.icon)
        )
    }

    interface SearchBarInputListener {
        fun onTextInput(text: String)
        fun onVoiceInputClicked()
        fun onTextSubmit(text: String)
        fun onFocusChanged(hasFocus: Boolean)
    }
}
