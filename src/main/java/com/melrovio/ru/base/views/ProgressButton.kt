/*
 * A MaterialButton that shows a spinning CircularProgressDrawable in place of its label while
 * busy. Assigning state drives all of it. Progress saves and clears the text, disables clicks and
 * installs a new drawable as the foreground. Enable and Disable put the saved text back and stop
 * the drawable. sText is shared by the setter and setTitleText, and detaching from the window also
 * stops the drawable.
 */
package com.melrovio.ru.base.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.google.android.material.button.MaterialButton
import com.melrovio.ru.R
import com.melrovio.ru.utils.dpToPixSize
import com.melrovio.ru.utils.getColorCompat

class ProgressButton(context: Context, attrs: AttributeSet) : MaterialButton(context, attrs) {

    sealed class State {
        object Enable : State()
        object Progress : State()
        object Disable : State()
    }

    /**
     * Last non-empty title. While it is null, Enable and Disable leave the current text untouched.
     */
    private var sText: CharSequence? = null

    private var cpdProgress: CircularProgressDrawable? = null

    private var currentBackground: Drawable? = background

    var state: State = State.Enable
        set(value) {
            field = value
            when (value) {
                is State.Progress -> {
                    // Remember the title so it can be restored after the progress ends
                    if (text.toString().isNotEmpty()) {
                        // The non-empty check stops a repeated Progress from overwriting the saved
                        // title. With text Pay, the first Progress saves Pay and blanks the label;
                        // a second Progress sees an empty label and keeps Pay.
                        sText = text.toString()
                    }
                    text = ""
                    isEnabled = false
                    isClickable = false
                    initProgress()
                }
                is State.Enable -> {
                    sText?.let {
                        text = it
                    }
                    isEnabled = true
                    isClickable = true
                    destroyProgress()
                }
                is State.Disable -> {
                    sText?.let {
                        text = it
                    }
                    isEnabled = false
                    isClickable = false
                    destroyProgress()
                }
            }
        }

    override fun onDetachedFromWindow() {
        destroyProgress()
        super.onDetachedFromWindow()
    }

    /**
     * Updates both the saved and the shown title, so a later Enable or Disable restores this text
     * instead of an older one.
     */
    fun setTitleText(text: CharSequence) {
        this.sText = text
        this.text = text
    }

    private fun initProgress() {

        // Each call builds a new drawable, so any running one is stopped before the reference is
        // replaced.
        if (cpdProgress?.isRunning == true) {
            destroyProgress()
        }

        cpdProgress = CircularProgressDrawable(context)
        foreground = cpdProgress
        cpdProgress?.apply {
            colorFilter =
                BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                    context.getColorCompat(R.color.icons_static_w),
                    BlendModeCompat.SRC_IN
                )
            strokeWidth = context.dpToPixSize(PROGRESS_STROKE_WIDTH_DP).toFloat()
            centerRadius = 24f
            start()
        }

    }

    /**
     * Only stops the animation; the drawable stays assigned as the foreground and in cpdProgress.
     */
    private fun destroyProgress() {
        cpdProgress?.stop()
    }

    companion object {
        private const val PROGRESS_STROKE_WIDTH_DP = 2f
    }

}
