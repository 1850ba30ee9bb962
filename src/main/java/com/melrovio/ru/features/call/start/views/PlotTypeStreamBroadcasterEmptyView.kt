/*
 * Static rounded card with a fixed background color and an inflated layout. It holds no state and
 * has no update method.
 */
package com.melrovio.ru.features.call.start.views

import android.content.Context
import android.view.View

import androidx.cardview.widget.CardView

import com.melrovio.ru.R
import com.melrovio.ru.utils.dpToPixSize
import com.melrovio.ru.utils.getColorCompat

class PlotTypeStreamBroadcasterEmptyView(context: Context) : CardView(context) {
    init {
        radius = context.dpToPixSize(16f).toFloat()
        elevation = 0f
        setBackgroundColor(context.getColorCompat(R.color.wbBlack))
        View.inflate(context, R.layout.view_plot_type_stream_broadcaster_empty, this)
    }
}
