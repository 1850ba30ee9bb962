package com.melrovio.ru.features.chat.personal.adapter

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/**
 * Square layout that gives up the equalizer value of its height, so the panel under it stays
 * visible while the keyboard is shown.
 */
class AdaptiveSquareLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var equalizerValue: Int = 0

    fun setEqualizerValue(value: Int) {
        equalizerValue = value
    }

    fun getEqualizerValue(): Int = equalizerValue

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = View.MeasureSpec.getSize(widthMeasureSpec)
        val height = (width - equalizerValue).coerceAtLeast(0)
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
    }
}
