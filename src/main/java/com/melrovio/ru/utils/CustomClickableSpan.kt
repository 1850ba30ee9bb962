package com.melrovio.ru.utils

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

/**
 * Clickable span with a custom link color and optional underline
* @param linkColor color of the link text
* @param onClick click handler for embedded links
* @param targetText embedded link to text in clickable span
* @param isUnderline whether the link text is underlined
*/
class CustomClickableSpan(
        private val linkColor: Int,
        private val onClick: () -> Unit,
        val targetText: String,
        private val isUnderline: Boolean = false
) : ClickableSpan() {
    override fun updateDrawState(ds: TextPaint) {
        // Applies the base link styling first, then overrides color and underline.
        super.updateDrawState(ds)

        ds.color = linkColor
        ds.isUnderlineText = isUnderline
    }

    /**
     * The clicked view is ignored; only the supplied callback runs.
     */
    override fun onClick(p0: View) {
        onClick.invoke()
    }

}
