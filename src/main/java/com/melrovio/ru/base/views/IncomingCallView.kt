/*
 * Card for an incoming consultation call that shows the subcategory, start date and time, and
 * price from a CallModel, and runs a callback when the connect button is tapped.
 */
package com.melrovio.ru.base.views

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

import com.google.android.material.card.MaterialCardView
import com.melrovio.data.utils.DateFormats
import com.melrovio.domain.iRepositories.entity.CallModel
import com.melrovio.ru.R
import com.melrovio.ru.utils.dpToPixSize

class IncomingCallView(context: Context, attrs: AttributeSet) : MaterialCardView(context, attrs) {
    /**
     * lateinit, so initUI must run before the connect button is tapped; an earlier tap throws.
     */
    private lateinit var toConnect: () -> Unit

    init {
        radius = context.dpToPixSize(10f).toFloat()
        elevation = context.dpToPixSize(4f).toFloat()

        isClickable = true

        inflate(context, R.layout.incoming_call_view, this)

        val pbToConnect: ProgressButton = findViewById(R.id.pbToConnect)
        pbToConnect.setOnClickListener {
            toConnect.invoke()
        }
    }

    fun initUI(data: CallModel, toConnect: () -> Unit) {
        findViewById<TextView>(R.id.tvSubcategoryName).text =
            data.consultation.subcategory.name

        val tvDate: TextView = findViewById(R.id.tvDate)
        // The date comes from dateBegin and the time from the model's own formatter, joined as
        // "date, time".
        val date = DateFormats.format_d_MMMM.format(data.consultation.dateBegin)
        val time = data.consultation.time.getFormattedValue()
        tvDate.text = "$date, $time"

        val tvPrice: TextView = findViewById(R.id.tvCost)
        tvPrice.text = data.consultation.priceText
        this.toConnect = toConnect
    }
}
