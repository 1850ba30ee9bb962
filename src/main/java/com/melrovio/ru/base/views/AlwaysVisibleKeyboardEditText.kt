/*
 * Edit field that takes the Back key before the input method sees it, so Back does not close the
 * soft keyboard; releasing Back is reported to an optional listener instead.
 */
package com.melrovio.ru.base.views

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import androidx.appcompat.widget.AppCompatEditText

class AlwaysVisibleKeyboardEditText : AppCompatEditText {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    private var imeKeyListener: ImeKeyListener? = null

    /**
     * Both down and up Back events return true, so neither reaches the IME, and only ACTION_UP
     * notifies, which gives one callback per press. Other keys return false and follow normal
     * handling.
     */
    override fun onKeyPreIme(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.action == KeyEvent.ACTION_UP) imeKeyListener?.onBackPressedButtonClicked()
            return true
        }
        return false
    }

    interface ImeKeyListener {
        fun onBackPressedButtonClicked()
    }

    fun setImeKeyListener(listener: ImeKeyListener) {
        imeKeyListener = listener
    }
}
