/*
 * Shows an SMS code as a row of single-character cells that mirror the text of one EditText from
 * the inflated layout. setLengthCode must run first: it builds the cells and attaches the watcher
 * that copies each typed character into its cell. setState forwards a display state to every cell
 * and turns typing on or off. Each SmsCodeElement keeps its own character and state and picks its
 * colors from them, so an empty cell shows a bullet placeholder.
 */
package com.melrovio.ru.base.views

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.melrovio.ru.R

class CustomSMSCodeView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    /**
     * Holds the actual code text; the cells only display it, so the code is read from here.
     */
    val etSmsCodeInput: EditText
    private val container: LinearLayout
    /**
     * Rebuilt by setLengthCode; the cell at index i shows character i of the input.
     */
    private val elementsArray = ArrayList<SmsCodeElement>(6)

    init {
        inflate(context, R.layout.sms_code_view, this)
        etSmsCodeInput = findViewById(R.id.etSmsCodeInput)
        container = findViewById(R.id.llSmsCodeContainer)

        // Focusing selects the existing code so typing replaces it, while a tap instead moves the
        // cursor to the end so new characters are appended.
        etSmsCodeInput.setSelectAllOnFocus(true)
        etSmsCodeInput.setOnClickListener {
            (it as EditText).setSelection(it.text.length)
        }
    }

    fun setLengthCode(value: Int) {
        // The input is cleared before the rebuild so no old characters map onto the new cells.
        etSmsCodeInput.setText("")
        etSmsCodeInput.setEms(value)
        container.removeAllViews()
        container.weightSum = value.toFloat()

        elementsArray.clear()
        val inflater = LayoutInflater.from(context)
        // One cell per code position, added in order, so cell i lines up with input index i;
        // weightSum above equals the cell count.
        for (i in 0 until value) {
            val v = inflater.inflate(R.layout.item_sms_code, container, false)
            elementsArray.add(SmsCodeElement(v as ViewGroup))
            container.addView(v)
        }

        etSmsCodeInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                Log.d("CustomSmsCode", s.toString())
                // Each cell gets the character at its index, or null, which shows the placeholder;
                // with value 4 and text "12" the cells read 1, 2, •, •, and characters past value
                // are ignored.
                for(i in 0 until value) {
                    val element = elementsArray.getOrNull(i)
                    element?.let {
                        it.setText(s?.getOrNull(i)?.toString())
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
    }

    /**
     * Cells are restyled first; only PROGRESS disables typing, while REGULAR and
     * ERROR_INVALIDE_CODE keep the input enabled.
     */
    fun setState(value: State) {
        elementsArray.forEach { it.setState(value) }

        when (value) {
            State.REGULAR -> {
                etSmsCodeInput.isEnabled = true
            }
            State.ERROR_INVALIDE_CODE -> {
                etSmsCodeInput.isEnabled = true
            }
            State.PROGRESS -> {
                etSmsCodeInput.isEnabled = false
            }
        }
    }

    /**
     * Wraps one inflated cell: a text view for the character and a status view whose background
     * carries the success or danger color.
     */
    class SmsCodeElement(val view: ViewGroup) {

        private val context: Context
            get() = view.context

        private val textView = view.findViewById<TextView>(R.id.tvSmsCodeItem)
        private val vStatus = view.findViewById<View>(R.id.vSmsCodeStatus)


        private var _state = State.REGULAR
        private var _text: String? = null

        init {
            setText(null)
        }

        fun getText(): String? {
            return _text
        }

        fun getState(): State {
            return _state
        }

        /**
         * Null or empty resets the cell to the placeholder, and a longer string throws, so callers
         * pass one character, as the watcher does. A new character is painted with the success
         * color whatever _state holds.
         */
        fun setText(value: String?) {
            if (value.isNullOrEmpty()) {
                _text = null
                setEmptyState()
            } else {
                if (value.length > 1) {
                    throw IllegalArgumentException("No more than one symbol!")
                }
                _text = value
                textView.text = value
                setNormalStateIfNotEmpty()
            }
        }

        fun setState(value: State) {
            _state = value

            // Both painters return early on an empty cell, so empty cells keep the transparent
            // placeholder look in every state, and PROGRESS looks the same as REGULAR.
            when (value) {
                State.REGULAR -> {
                    setNormalStateIfNotEmpty()
                }
                State.ERROR_INVALIDE_CODE -> {
                    setErrorStateIfNotEmpty()
                }
                State.PROGRESS -> {
                    setNormalStateIfNotEmpty()
                }
            }
        }

        /**
         * Draws the bullet in the comment color and clears both backgrounds; reached for every
         * null or empty value.
         */
        private fun setEmptyState() {
            textView.text = "•"
            textView.setTextColor(ContextCompat.getColor(context, R.color.text_comment))
            view.setBackgroundResource(android.R.color.transparent)
            vStatus.setBackgroundResource(android.R.color.transparent)
        }

        private fun setErrorStateIfNotEmpty() {
            if (_text == null) return

            textView.setTextColor(ContextCompat.getColor(context, R.color.text_primary))
            view.setBackgroundResource(R.color.rows_secondary)
            vStatus.setBackgroundResource(R.color.outline_danger)
        }

        private fun setNormalStateIfNotEmpty() {
            if (_text == null) return

            textView.setTextColor(ContextCompat.getColor(context, R.color.text_primary))
            view.setBackgroundResource(R.color.rows_secondary)
            vStatus.setBackgroundResource(R.color.outline_success)
        }
    }

    enum class State {
        REGULAR,
        ERROR_INVALIDE_CODE,
        PROGRESS
    }
}
