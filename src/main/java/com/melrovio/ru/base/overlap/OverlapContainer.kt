/*
 * A FrameLayout that tags itself with TAG and reads one boolean attribute into
 * isAlwaysUseContainer when it is inflated.
 */
package com.melrovio.ru.base.overlap

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.melrovio.ru.R

class OverlapContainer @JvmOverloads constructor(
        context: Context,
        attributeSet: AttributeSet
        ) : FrameLayout(context, attributeSet) {

    companion object {
        const val TAG = "OverlapContainer"
    }

    val isAlwaysUseContainer: Boolean

    init {
        tag = TAG

        val typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.OverlapContainer)
        // Index 0 is the first attribute of the OverlapContainer styleable; it is false when
        // unset.
        isAlwaysUseContainer = typedArray.getBoolean(0, false)
        typedArray.recycle()
    }
}
