// Stand-in for com.willy.ratingbar (not served here): a star rating bar on the platform's RatingBar.
package com.willy.ratingbar

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatRatingBar

open class BaseRatingBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatRatingBar(context, attrs) {

    fun interface OnRatingChangeListener {
        fun onRatingChange(ratingBar: BaseRatingBar, rating: Float, fromUser: Boolean)
    }

    init {
        numStars = 5
        stepSize = 1f
    }

    fun setOnRatingChangeListener(listener: OnRatingChangeListener?) {
        onRatingBarChangeListener = listener?.let { l -> OnRatingBarChangeListener { _, rating, fromUser -> l.onRatingChange(this, rating, fromUser) } }
    }
}
