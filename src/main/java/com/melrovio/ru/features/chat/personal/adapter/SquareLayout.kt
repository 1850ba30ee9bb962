package com.melrovio.ru.features.chat.personal.adapter

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * A cell whose height follows its width.
 */
open class SquareLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }
}
