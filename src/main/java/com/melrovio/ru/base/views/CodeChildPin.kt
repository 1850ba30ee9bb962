/*
 * One digit cell of a code entry: it inflates one layout and shows either an entered digit or a
 * dot drawable for the active or inactive state. Each setter first clears what the other state
 * showed.
 */
package com.melrovio.ru.base.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.melrovio.ru.R

class CodeChildPin : FrameLayout {

    constructor(context: Context) : super(context) {
        inflate(context, R.layout.code_verification_view_single_element, this)
        initViews()
    }

    /**
     * Only this constructor sets the two drawables, and setPinActive and setPinInactive need them.
     */
    constructor(
        context: Context,
        activePinColor: Drawable,
        inactivePinColor: Drawable
    ) : super(context) {
        inflate(context, R.layout.code_verification_view_single_element, this)
        initViews()
        this.activePinColor = activePinColor
        this.inactivePinColor = inactivePinColor
    }

    private lateinit var activePinColor: Drawable
    private lateinit var inactivePinColor: Drawable

    private var tvCode: TextView? = null
    private var ivDotBackground: ImageView? = null

    fun setPinInactive() {
        clearCode()
        setDotBackground(inactivePinColor)
    }

    fun setPinActive() {
        clearCode()
        setDotBackground(activePinColor)
    }

    /**
     * Shows the digit in the given colour and removes the dot image, so the cell displays text
     * only.
     */
    fun setPinCode(code: String, @ColorRes color: Int) {
        tvCode!!.setTextColor(ContextCompat.getColor(context, color))
        tvCode!!.text = code
        setDotBackground(null)
    }

    /**
     * Looks up the inflated children, so it must run after inflate, as both constructors do.
     */
    private fun initViews() {
        tvCode = findViewById(R.id.tvCode)
        ivDotBackground = findViewById(R.id.ivDot)
    }

    private fun setDotBackground(background: Drawable?) {
        ivDotBackground!!.setImageDrawable(background)
    }

    private fun clearCode() {
        tvCode!!.text = ""
    }
}
