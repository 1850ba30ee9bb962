/*
 * Card-style button with an icon and a title: the constructor sets an 8dp corner radius, a 1dp
 * stroke in a colour resource and no elevation, then inflates the content layout and binds its two
 * views.
 */
package com.melrovio.ru.base.views

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.card.MaterialCardView
import com.melrovio.ru.R
import com.melrovio.ru.utils.dpToPixSize
import com.melrovio.ru.utils.getColorCompat

class CustomIconButton : MaterialCardView {

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {

        this.radius = context.dpToPixSize(8f).toFloat()
        setStrokeColor(context.getColorCompat(R.color.buttons_primary))
        this.strokeWidth = context.dpToPixSize(1f)
        this.elevation = 0F
        inflate(context, R.layout.icon_button_view, this)

        ivIcon = findViewById(R.id.ivIcon)
        tvTitle = findViewById(R.id.tvTitle)
    }

    /**
     * Assigned in the constructor right after inflate, which is why they can be non-null vals.
     */
    private val ivIcon: ImageView
    private val tvTitle: TextView

    /**
     * Sets the title text and the icon from a drawable resource id.
     */
    fun initUI(title: String, icon: Int) {
        tvTitle.text = title
        ivIcon.setImageResource(icon)
    }
}
