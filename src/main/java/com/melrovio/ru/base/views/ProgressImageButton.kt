/*
 * An image button that overlays a spinning CircularProgressDrawable while busy and otherwise
 * switches between an enabled and a dimmed look. setState applies each state's tint, alpha,
 * enabled flag and drawable in one call. The tint captured at construction and the last image set
 * through setCustomImageResource are the shared state that Enable and Disable restore. Detaching
 * stops the drawable.
 */
package com.melrovio.ru.base.views

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.melrovio.ru.R
import com.melrovio.ru.utils.dpToPixSize
import com.melrovio.ru.utils.getColorCompat
import com.melrovio.ru.utils.getColorStateListCompat

class ProgressImageButton(context: Context, attrs: AttributeSet) : AppCompatImageButton(context, attrs) {

    private var cpdProgress: CircularProgressDrawable? = null
    private var currentBackground: Drawable? = background
    /**
     * Tint as it was at construction. Enable restores it after Progress or Disable has replaced
     * it.
     */
    private var currentBackgroundTintList: ColorStateList? = backgroundTintList
    /**
     * Set only through setCustomImageResource; images set by other means are not re-applied by
     * Enable or Disable.
     */
    private var imageRes: Int? = null

    override fun onDetachedFromWindow() {
        destroyProgress()
        super.onDetachedFromWindow()
    }

    /**
     * The state is not stored, so each call applies its visuals at once. Progress keeps the
     * current image and only swaps the tint to transparent before starting the spinner.
     */
    fun setState(value: State) {
        when (value) {
            is State.Progress -> {
                alpha = 1f
                backgroundTintList = context.getColorStateListCompat(android.R.color.transparent)
                isEnabled = false
                initProgress()
            }
            is State.Enable -> {
                alpha = 1f
                backgroundTintList = currentBackgroundTintList
                imageRes?.let {
                    setCustomImageResource(it)
                }
                isEnabled = true
                destroyProgress()
            }
            is State.Disable -> {
                backgroundTintList = context.getColorStateListCompat(R.color.icons_list)
                alpha = 0.6f
                imageRes?.let {
                    setCustomImageResource(it)
                }
                isEnabled = false
                destroyProgress()
            }
        }
    }

    fun setCustomImageResource(@DrawableRes imageRes: Int) {
        setImageResource(imageRes)
        this.imageRes = imageRes
    }

    /**
     * Replaces any running drawable with a new one tinted via SRC_IN. The radius follows the
     * height using integer division: height 96 gives 24f, while any height below 4, such as an
     * unmeasured 0, gives 0 and falls back to 30f.
     */
    private fun initProgress() {

        if (cpdProgress?.isRunning == true) {
            destroyProgress()
        }

        cpdProgress = CircularProgressDrawable(context)
        foreground = cpdProgress
        cpdProgress?.apply {
            colorFilter =
                BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                    context.getColorCompat(R.color.colorPrimary),
                    BlendModeCompat.SRC_IN
                )
            strokeWidth = context.dpToPixSize(PROGRESS_STROKE_WIDTH_DP).toFloat()
            // Falls back to a fixed radius while the view has not been measured yet
            this.centerRadius = if ((height / 4) == 0) 30f else (height / 4).toFloat()
            start()
        }

    }

    private fun destroyProgress() {
        cpdProgress?.stop()
    }

    /**
     * The three states that setState matches with is checks; each is a singleton object.
     */
    sealed class State {
        object Enable : State()
        object Progress : State()
        object Disable : State()
    }

    companion object {
        private const val PROGRESS_STROKE_WIDTH_DP = 2f
    }
}
