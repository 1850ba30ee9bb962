/*
 * Code entry widget: a numeric edit field with a hidden cursor holds the typed digits, and a row
 * of CodeChildPin cells mirrors them. Every text change rebuilds the row through updatePins and
 * then passes the text to textChangedListener, so that listener must be set before the first edit.
 * The digit count comes from the styled attribute and limits input through a length filter, and
 * setCodeDigitsAmount changes both.
 */
package com.melrovio.ru.base.views

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.ColorRes
import com.melrovio.ru.R
import com.melrovio.ru.utils.showSoftInput

class CodeVerificationView : LinearLayout {

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        inflate(context, R.layout.code_verification_view, this)

        // Attributes are read by index: 0 is the digit count, 1 the active drawable, 2 the
        // inactive drawable. Recycling in finally returns the TypedArray even if a read fails.
        val data: TypedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.CodeVerificationView, 0, 0)

        try {
            activePinColor = data.getDrawable(1)
            inactivePinColor = data.getDrawable(2)
            codeDigitsAmount = data.getInt(0, 0)
        } finally {
            data.recycle()
        }

        initViews()
    }

    private var activePinColor: Drawable? = null
    private var inactivePinColor: Drawable? = null

    private var etCode: AlwaysVisibleKeyboardEditText? = null

    private var rootDots: ViewGroup? = null

    private var codeDigitsAmount: Int = 0

    /**
     * Called from afterTextChanged; it is lateinit, so an edit made before it is assigned throws.
     */
    lateinit var textChangedListener: TextChangedListener

    /**
     * Redraws, rebuilds the cells for the stored count, then focuses the field and opens the
     * keyboard.
     */
    fun refresh() {
        invalidate()
        setCodeDigitsAmount(codeDigitsAmount)
        requestInputFocus()
    }

    fun setCodeDigitsAmount(amount: Int) {
        codeDigitsAmount = amount
        etCode!!.filters = arrayOf(InputFilter.LengthFilter(codeDigitsAmount))
        updatePins()
    }

    fun codeInputField(): AlwaysVisibleKeyboardEditText? {
        return etCode
    }

    fun getCode(): String {
        return etCode?.text.toString()
    }

    fun requestInputFocus() {
        etCode!!.requestFocus()
        etCode!!.showSoftInput()
        // Consumes every touch so the field cannot move the cursor or start a selection; on
        // release the cursor goes to the end, so new digits are appended.
        etCode!!.setOnTouchListener { _, motionEvent ->
            if (motionEvent != null && motionEvent.action == MotionEvent.ACTION_UP) {
                etCode!!.setSelection(etCode!!.text!!.length)
            }
            return@setOnTouchListener true
        }
    }

    fun clearPinCode() {
        etCode!!.text!!.clear()
        updatePins()
    }

    fun setPinCodeColor(@ColorRes color: Int) {
        updatePins(color)
    }

    private fun initViews() {
        rootDots = findViewById(R.id.rootDots)
        etCode = findViewById(R.id.etCode)
        with(etCode!!) {
            isCursorVisible = false
            inputType = InputType.TYPE_CLASS_NUMBER
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    p0: CharSequence?,
                    p1: Int,
                    p2: Int,
                    p3: Int
                ) {
                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun afterTextChanged(p0: Editable?) {
                    updatePins()
                    textChangedListener.afterTextChanged(p0.toString())
                }
            })
            setSelectAllOnFocus(false)
            setTextIsSelectable(false)
        }
        updatePins()
    }

    /**
     * Example with 4 digits and text "12": cells 0 and 1 show digits, lastIndex becomes 2, cell 2
     * is active and cell 3 inactive. With empty text cell 0 is active. Each call removes and
     * recreates all cells, and the colour affects only filled cells.
     */
    private fun updatePins(@ColorRes color: Int = R.color.text_primary) {
        rootDots!!.removeAllViews()
        val codeSymbols = etCode!!.text.toString().toCharArray()
        var lastIndex = 0
        for (i in 0 until codeDigitsAmount) {
            val codeChild = createCodeChildView()
            if (codeSymbols.getOrNull(i) != null) {
                lastIndex = i + 1
                codeChild.setPinCode(codeSymbols[i].toString(), color)
            } else {
                if (lastIndex == i) {
                    codeChild.setPinActive()
                } else {
                    codeChild.setPinInactive()
                }
            }
            rootDots!!.addView(codeChild)
        }
    }

    /**
     * Needs both drawables from the attributes; if either is missing, the non-null assertion
     * throws here.
     */
    private fun createCodeChildView() = CodeChildPin(context, activePinColor!!, inactivePinColor!!)

    interface TextChangedListener {
        fun afterTextChanged(currentText: String)
    }
}
